/*
 * Bridges RBL method calls to TransactionPresenter and returns the results through
 * RBLMethodCallback. Each public method first stores its callback in a slot and then asks the
 * presenter for data. The presenter replies through the StatementView overrides, which pass the
 * result or an error to the matching slot and then clear it, so each stored callback is answered
 * at most once. Unbilled and past-statement transaction requests share the `callback` slot, while
 * latest statement, repayment and billing cycles each have their own slot. Transaction pages are
 * also copied into companion fields so they can be read later.
 */
package com.zalridex.belleria.app.flutter.rbl

import android.content.Context
import com.google.gson.Gson
import com.zalridex.belleria.app.application.MTApplication
import com.melveren.helper.common.TransactionCycle
import com.melveren.models.DataForNextPage
import com.melveren.models.response.transactions.GetTransactionsResponse
import com.melveren.models.response.transactions.MiniStatementResponse
import com.melveren.models.response.transactions.ViewDocumentResponse
import com.melveren.models.response.transactions.ViewPaymentHistoryResponse
import com.melveren.presenter.TransactionPresenter
import com.melveren.utils.constants.IConstants
import com.melveren.view.StatementView
import timber.log.Timber
import java.lang.ref.WeakReference

class StatementHelper: StatementView {

    companion object {

        private val TAG = StatementHelper::class.java.simpleName

        @JvmStatic
        var sortedTransaction: Map<String, ArrayList<GetTransactionsResponse.Transaction>>? = null
        /**
         * Holds the paging cursor from the most recent transaction page and is replaced together
         * with sortedTransaction.
         */
        @JvmStatic
        var dataForNextPage: DataForNextPage? = null
    }

    private var latestStatementCallback : RBLMethodCallback? = null
    private var repaymentCallback : RBLMethodCallback? = null
    private var billingCyclesCallback : RBLMethodCallback? = null
    /**
     * Shared by getUnBilledTransactions and getStatementTransaction, so starting one while the
     * other is pending replaces the earlier callback and only the newer request is answered.
     */
    private var callback: RBLMethodCallback? = null

    /**
     * The presenter is created with this helper as its view, so its results come back through the
     * overrides below.
     */
    private val transactionPresenter = TransactionPresenter(this)

    fun getLatestStatements(cardRefId: String?, month: String?, year: String?, callback: RBLMethodCallback) {
        Timber.tag(TAG).d("getStatementTransaction called")
        latestStatementCallback = callback
        // The presenter takes year before month, which is the reverse of this method's parameter
        // order.
        transactionPresenter.latestStatement(cardRefId, year, month)
    }

    fun getUnBilledTransactions(cardRefId :Int, dataForNextPage: DataForNextPage?, fromLatestTransaction : Boolean, callback: RBLMethodCallback) {
        Timber.tag(TAG).d("getUnBilledTransactions called")
        this.callback = callback
        var lDataForNextPage = dataForNextPage
        // When fromLatestTransaction is true, any cursor passed in is discarded and the request
        // starts from DataForNextPage("", "", "").
        if (fromLatestTransaction) {
            lDataForNextPage = DataForNextPage("", "", "")
        } else {
            // An empty next date means there are no more pages to load
            if (lDataForNextPage?.seqDateNext?.isEmpty() == true) {
                // Answers at once with an empty sortedTransactions map and no dataForNextPage key,
                // and the presenter is never called.
                callback.onSuccess(mapOf("sortedTransactions" to mutableMapOf<String, List<GetTransactionsResponse.Transaction>>()))
                this.callback = null
                return
            }
        }
        // A null cursor with fromLatestTransaction false fails the `== true` check and reaches
        // this line, where it is replaced by a blank cursor.
        transactionPresenter.unbilledTransactions(cardRefId, fromLatestTransaction, lDataForNextPage ?: DataForNextPage("", "", ""))
    }

    fun getStatementTransaction(dataForNextPage: DataForNextPage?, cardRefId: Int, fromLatest: Boolean, callback: RBLMethodCallback) {
        Timber.tag(TAG).d("getStatementTransaction called")
        this.callback = callback
        // Follows the same paging rule as getUnBilledTransactions: fromLatest ignores the given
        // cursor, and otherwise an empty seqDateNext ends paging with an empty result.
        var lDataForNextPage = if (fromLatest) DataForNextPage("", "", "") else dataForNextPage
        if (!fromLatest) {
            if (lDataForNextPage?.seqDateNext?.isEmpty() == true) {
                callback.onSuccess(mapOf("sortedTransactions" to mutableMapOf<String, List<GetTransactionsResponse.Transaction>>()))
                this.callback = null
                return
            }
        }
        // The cursor is split into three strings, so a null cursor sends three empty strings.
        transactionPresenter.getTransactionsForPastStatement(
            lDataForNextPage?.seqNbrNext ?: "",
            lDataForNextPage?.seqDateNext ?: "",
            lDataForNextPage?.typeNext ?: "",
            cardRefId
        )
    }

    fun getBillingCycles(callback: RBLMethodCallback) {
        Timber.tag(TAG).d("getBillingCycles called")
        billingCyclesCallback = callback
        // Results arrive in onBillingCycleDataSuccess.
        transactionPresenter.getBillingCycle(true)
    }

    fun getRepaymentData(cardRefId: Int, fromDate: String, toDate: String, callback: RBLMethodCallback) {
        Timber.tag(TAG).d("getRepaymentData called")
        repaymentCallback = callback
        transactionPresenter.viewPaymentHistory(cardRefId, fromDate, toDate)
    }

    override fun genericError(genericError: IConstants.GenericError?) {
        Timber.tag(TAG).d("genericError: $genericError")
        // Only the shared transaction callback is failed here, and the other slots stay pending;
        // isRooted below follows the same pattern with a fixed message.
        callback?.onFailure(RBLResponseModel(RBLErrorCodes.GENERIC_ERROR, "$genericError"))
        callback = null
    }

    override fun getViewContext(): WeakReference<Context> {
        Timber.tag(TAG).d("getViewContext")
        // Returns the application context, so no activity is held by the presenter.
        return WeakReference(MTApplication.getInstance().applicationContext)
    }

    override fun hideProgress() {
        Timber.tag(TAG).d("hideProgress")
    }

    override fun isRooted() {
        Timber.tag(TAG).d("isRooted")
        callback?.onFailure(RBLResponseModel(RBLErrorCodes.GENERIC_ERROR, "Device is rooted. Cannot proceed"))
        callback = null
    }

    override fun onBillingCycleDataSuccess(
        transactionCycles: ArrayList<TransactionCycle>?,
        nextPage: Boolean
    ) {
        Timber.tag(TAG).d("onBillingCycleDataSuccess :: ${Gson().toJson(transactionCycles)}, ::: ${Gson().toJson(nextPage)}")
        // The nextPage flag is only logged, and the callback receives just the cycle list, which
        // may be null.
        billingCyclesCallback?.onSuccess(transactionCycles)
        billingCyclesCallback = null
    }

    override fun onReceiveMiniStatement(miniStatementResponse: MiniStatementResponse?) {
        Timber.tag(TAG).d("onReceiveMiniStatement :: $miniStatementResponse")
        latestStatementCallback?.onSuccess(miniStatementResponse)
        latestStatementCallback = null
    }

    override fun onSSLPinningFailed() {
        Timber.tag(TAG).d("onSSLPinningFailed")
    }

    override fun onSessionExpired(message: String?) {
        Timber.tag(TAG).d("onSessionExpired: $message")
    }

    override fun onTransactionFailure(message: String?) {
        Timber.tag(TAG).d("onTransactionFailure: $message")
        callback?.onFailure(RBLResponseModel(RBLErrorCodes.GENERIC_ERROR, message))
        callback = null
        // After the shared callback is failed, StatementView's own onTransactionFailure handling
        // still runs.
        super.onTransactionFailure(message)
    }

    override fun onTransactionReceived(
        sortedTransactions: Map<String, ArrayList<GetTransactionsResponse.Transaction>>?,
        dataForNextPage: DataForNextPage?
    ) {
        Timber.tag(TAG).d("onTransactionReceived sortedTransactions :: ${Gson().toJson(sortedTransactions)}")
        Timber.tag(TAG).d("onTransactionReceived DataForNextPage :: ${Gson().toJson(dataForNextPage)}")
        // The static copies are stored before the callback runs, so a caller reading them from
        // inside onSuccess already sees this page.
        StatementHelper.sortedTransaction = sortedTransactions
        StatementHelper.dataForNextPage = dataForNextPage
        // The result map always holds both keys, and either value may be null, e.g.
        // {dataForNextPage: cursor, sortedTransactions: grouped map}.
        callback?.onSuccess(mapOf("dataForNextPage" to dataForNextPage, "sortedTransactions" to sortedTransactions))
        callback = null
    }

    override fun onViewPaymentHistorySuccessResponse(viewPaymentHistoryResponse: ViewPaymentHistoryResponse?) {
        Timber.tag(TAG).d("onViewPaymentHistorySuccessResponse: ${Gson().toJson(viewPaymentHistoryResponse)}")
        repaymentCallback?.onSuccess(viewPaymentHistoryResponse)
        repaymentCallback = null
    }

    override fun showError(message: String?) {
        Timber.tag(TAG).d("showError: $message")
        // A message containing "Session expired" maps to SESSION_EXPIRED, and anything else,
        // including null, maps to GENERIC_ERROR. Every pending slot is then failed and cleared,
        // because the error is not tied to one request.
        val errorCode = if (message?.contains("Session expired") == true) RBLErrorCodes.SESSION_EXPIRED else RBLErrorCodes.GENERIC_ERROR
        callback?.onFailure(RBLResponseModel(errorCode, message))
        callback = null
        latestStatementCallback?.onFailure(RBLResponseModel(errorCode, message))
        latestStatementCallback = null
        repaymentCallback?.onFailure(RBLResponseModel(errorCode, message))
        repaymentCallback = null
        billingCyclesCallback?.onFailure(RBLResponseModel(errorCode, message))
        billingCyclesCallback = null
    }

    override fun showProgress() {
        Timber.tag(TAG).d("showProgress")
    }

    override fun viewDocsSuccessResponse(viewDocumentResponse: ViewDocumentResponse?) {
        Timber.tag(TAG).d("viewDocsSuccessResponse: $viewDocumentResponse")
        // Nothing is forwarded to a callback here; only StatementView's own handling runs.
        super.viewDocsSuccessResponse(viewDocumentResponse)
    }
}
