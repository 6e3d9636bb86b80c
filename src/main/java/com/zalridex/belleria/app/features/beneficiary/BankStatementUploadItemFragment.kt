/*
 * Shows a step where the user can supply a bank statement either by a net banking login, started
 * as an activity for result, or by an upload link that the server returns. Each outcome goes back
 * to the host as a named action through actionable: upload success, section complete when the user
 * defers, or opening the upload web view with the returned URL. onCreateView binds the views and
 * builds the progress dialog, and onViewCreated then sets the listeners on those views. The
 * progress dialog is shared by the link request's callbacks and by onDestroyView.
 */
package com.zalridex.belleria.app.features.beneficiary

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zalridex.common.framework.fragment.PageItemFragment
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.netbanking.NetBankingPageActivity
import com.zalridex.belleria.app.features.netbanking.api.NetBankingService
import com.zalridex.belleria.app.features.netbanking.model.NetBankingLinkResponse
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
import com.zalridex.belleria.app.model.WithdrawalRestriction
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.utils.ViewUtils

class BankStatementUploadItemFragment : PageItemFragment<DomainModel>() {

    private lateinit var mNetbankingLoginView: LinearLayout
    private lateinit var mStatementUploadView: LinearLayout
    private lateinit var mTxtDeferStatementUpload: TextView
    private lateinit var mBtnDeferStatementUpload: TextView
    private lateinit var mViewLimitLocked: LinearLayout
    /**
     * Shown while the upload link request is running; it cannot be cancelled by the user, so only
     * code closes it.
     */
    lateinit var mLoadingProgress: ProgressDialog


    override fun getDataFromView(): DomainModel {
        TODO("not implemented")
    }

    override fun bindDataToView(model: DomainModel?) {
        TODO("not implemented")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 38: net banking login request
        if (requestCode == 38) {
            // Only RESULT_OK counts as success; any other code, including a cancelled login, shows
            // the net banking failure toast.
            if (resultCode == Activity.RESULT_OK) {
                actionable.doAction("ACTION_STATEMENT_UPLOAD_SUCCESS", null, null)
            } else {
                ViewUtils.showInfoToast(context, getString(R.string.netbanking_failure))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AnalyticsManager.trackEventWithPartnerName("Bank Statement Upload Page")
        val view = inflater.inflate(R.layout.fragment_bank_statement_upload, container, false)
        mNetbankingLoginView = view.findViewById<LinearLayout>(R.id.netbanking_login_view)
        mStatementUploadView = view.findViewById<LinearLayout>(R.id.statement_upload_view)
        mTxtDeferStatementUpload = view.findViewById<TextView>(R.id.txt_defer_statement_upload)
        mBtnDeferStatementUpload = view.findViewById<TextView>(R.id.btn_defer_bank_statement)
        mViewLimitLocked = view.findViewById<LinearLayout>(R.id.limit_locked_view)
        // Cancel and outside touch are both disabled, so the dialog closes only through onSuccess,
        // onFailure or onDestroyView.
        mLoadingProgress = ProgressDialog(activity)
        mLoadingProgress.setMessage(getString(R.string.loading_progress))
        mLoadingProgress.setCancelable(false)
        mLoadingProgress.setCanceledOnTouchOutside(false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mNetbankingLoginView.setOnClickListener {
            AnalyticsManager.trackBankStatementUploadMode("Net Banking Login")
            // Clears the locked bank detail held in preferences before the login flow opens.
            MTPreferencesManager.getInstance(context).setLockedBankDetail(null)
            startActivityForResult(
                NetBankingPageActivity.createIntent(context, "ARG_ORIGIN_BANK_STATEMENT_UPLOAD"),
                38
            )
        }

        // Yields true only when the MAX_OUTSTANDING_PRINCIPAL restriction exists and its value is
        // above zero. For example, a value of 50000.0 gives true, while 0.0 or no restriction at
        // all gives false.
        when (WithdrawalRestriction.withdrawalRestrictionExists("MAX_OUTSTANDING_PRINCIPAL")) {
            true -> WithdrawalRestriction
                .getWithdrawalRestriction("MAX_OUTSTANDING_PRINCIPAL")!!.maxOutstandingPrincipal > 0.0
            else -> false
        }.let { maxOutstandingPrincipal ->
            val financeReportRequired = MTPreferencesManager.getInstance(context).lastKnownLoanResponse.isFinanceReportRequiredPostAip()
            // The locked view is shown only when that restriction applies and the last known loan
            // response also requires the finance report. Otherwise the locked view and the defer
            // text keep the state the layout gives them.
            if(maxOutstandingPrincipal && financeReportRequired){
                mViewLimitLocked.visibility = View.VISIBLE
                // The message includes the maximum outstanding principal, formatted as currency
                // with its symbol.
                mTxtDeferStatementUpload.text = getString(R.string.cant_provide_bank_statement, StringUtils.getFormattedIndianCurrencyWithSymbol(WithdrawalRestriction.getMaximumOutstandingPrincipal()))
            }
        }

        // Tapping the defer link marks the section complete without any statement.
        ViewUtils.addLinkToTextView(mBtnDeferStatementUpload, getString(R.string.defer_bank_statement_upload)) {
            actionable?.doAction("ACTION_SECTION_COMPLETE", null, null)
        }

        mStatementUploadView.setOnClickListener {
            // Shown before the request starts; both callbacks dismiss it before doing anything
            // else.
            mLoadingProgress.show()
            with(NetBankingService(context)) {
                sendStatementUploadLink(object : DomainCallback {
                    override fun onSuccess(model: DomainModel?) {
                        mLoadingProgress.dismiss()
                        AnalyticsManager.trackBankStatementUploadMode("Statement Upload")
                        // The cast expects the success model to be a NetBankingLinkResponse; its
                        // urlToBeSent is passed as the data of the web view action.
                        val linkResponse = model as NetBankingLinkResponse
                        actionable?.doAction("ACTION_OPEN_STATEMENT_UPLOAD_WEBVIEW", linkResponse.urlToBeSent, null)
                    }

                    override fun onFailure(errors: DomainErrors?) {
                        mLoadingProgress.dismiss()
                        // Builds the toast text from the returned errors together with the
                        // statement_upload_failure string resource.
                        val errorMessage = WebServiceResponse.getErrorMessage(activity, errors, R.string.statement_upload_failure)
                        ViewUtils.showInfoToast(context, errorMessage)
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        // Dismissed before super so the dialog does not stay on screen after the fragment's view
        // is gone.
        mLoadingProgress.dismiss()
        super.onDestroyView()
    }

    companion object {

        @JvmStatic
        fun newInstance(): BankStatementUploadItemFragment {
            return BankStatementUploadItemFragment()
        }
    }

}
