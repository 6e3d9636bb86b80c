/*
 * Takes a foreclosure payment through Razorpay and reports the outcome to the launching screen.
 * onCreate reads the amount and picks the test or live key. getRazorpayCustomer then posts the
 * reason, amount and selected loans to the server. The returned order and customer ids start a UPI
 * payment. The gateway answers through onPaymentSuccess or onPaymentError, which post the status
 * back to the server and end the activity with a result code. response and mStatus carry state
 * between these steps, so results can be posted only after the init call has succeeded.
 */
package com.zalridex.belleria.app.features.foreclosure.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.fasterxml.jackson.core.type.TypeReference
import com.belleria.remote.client.RestClientLegacy
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.rest.RestProvider
import com.zalridex.belleria.app.di.AppDependencies
import com.zalridex.belleria.app.features.emandate.model.RepaymentStatusModel
import com.zalridex.belleria.app.features.foreclosure.fragment.ForeclosureFlowPageFragment
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosurePaymentRequestBody
import com.zalridex.belleria.app.features.foreclosure.models.SelectedLoansModel
import com.zalridex.belleria.app.features.repayment.RepaymentIdentityResponse
import com.zalridex.belleria.app.features.repayment.fragment.RepaymentStatusFragment
import com.zalridex.belleria.app.interfaces.RepaymentStatusListener
import com.zalridex.belleria.app.libs.base.api.AppService
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.utils.FragmentUtils
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.paymentgateway.Environment
import com.zalridex.paymentgateway.GatewayType
import com.zalridex.paymentgateway.PaymentManager
import com.zalridex.paymentgateway.model.OrderPaymentDetails
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.EntryPoints
import java.util.ArrayList
import java.util.Calendar

class ForeclosurePaymentActivity : AppCompatActivity(), RepaymentStatusListener, PaymentResultWithDataListener {

    private val TAG = ForeclosurePaymentActivity::class.java.simpleName

    private var razorpay_key: String? = null
    /**
     * Read from a float extra and widened to double, so it keeps float precision, and it is 0.0
     * when the extra is missing.
     */
    private var totalAmountDue = 0.0
    /**
     * Set only by a successful init call. While it is null, openPaymentFragment and
     * postTransactionResult do nothing.
     */
    private var response: RepaymentIdentityResponse? = null
    /**
     * The last payment status, one of SUCCESS, FAILED, PENDING or ABORTED. handleBackPress uses it
     * to choose between onSuccess and onFailure.
     */
    private var mStatus: String? = null
    private var progressDialog: ProgressDialog? = null
    private val appDependencies: AppDependencies
        get() = EntryPoints.get(applicationContext, AppDependencies::class.java)

    private val mockResponse: RepaymentIdentityResponse?
        get() = AppUtils.parseFile(this, "repayment_identity_response.json", object : TypeReference<RepaymentIdentityResponse>() {})

    private val restClientLegacy: RestClientLegacy
        get() = appDependencies.restClientLegacy

    override fun onBackPressed() {
        handleBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_foreclosure_payment)
        // Order matters: initRazorPayKey sets totalAmountDue, which the request body in
        // getRazorpayCustomer reads.
        initRazorPayKey()
        getRazorpayCustomer()
    }

    /**
     * Ends as cancelled, passing the original launch intent back as the result data.
     */
    override fun onFailure() {
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            handleBackPress()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPaymentError(errorCode: Int, errorDescription: String?, data: PaymentData) {
        // Error code 0 is handled as an abort. The status is posted and the activity returns
        // PAYMENT_ABORTED without building the status bundle.
        if (errorCode == 0) {
            mStatus = "ABORTED"
            postTransactionResult("", "ABORTED", data)
            setResult(ForeclosureFlowPageFragment.PAYMENT_ABORTED)
            finish()
        } else {
            // For any other error, the foreclosure config decides the status: FAILED when
            // processRazorpayFailure returns true, and PENDING when it returns false or the config
            // is absent. Both cases then return PAYMENT_COMPLETED.
            val proceedToSuccess = ConfigurationManager.getInstance().partnerBankConfiguration?.foreclosureConfig?.processRazorpayFailure()
            mStatus = if (proceedToSuccess == true) "FAILED" else "PENDING"
            postTransactionResult("", mStatus!!, data)
            openPaymentStatusFragment("", mStatus!!)
        }
    }

    override fun onPaymentSuccess(razorpayPaymentID: String, data: PaymentData) {
        mStatus = "SUCCESS"
        // Posting runs asynchronously, and the activity finishes without waiting for it.
        postTransactionResult(razorpayPaymentID, mStatus!!, data)
        openPaymentStatusFragment(razorpayPaymentID, mStatus)
    }

    override fun onRetry() {
    }

    override fun onSuccess() {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun getRazorpayCustomer() {
        progressDialog = ViewUtils.getProgressDialog(this, R.string.loading)
        progressDialog?.show()

        // The selected-loans extra must be an ArrayList of SelectedLoansModel. A missing extra
        // makes this non-null cast throw.
        val requestBody = ForeclosurePaymentRequestBody().apply {
            amount = totalAmountDue
            reason = intent.getStringExtra(ARG_USER_FORECLOSURE_REASON)
            loanModels = intent.getSerializableExtra(ARG_SELECTED_LOANS_MODEL_LIST) as ArrayList<SelectedLoansModel>
        }

        restClientLegacy.createService(RestProvider::class.java).initForeclosurePayment("FORECLOSURE", requestBody)
                .enqueue(AppService.DomainCallbackAdapter(object : DomainCallback {
                    // Shows the server's message or falls back to error_init_repayments, then ends
                    // the activity as cancelled.
                    override fun onFailure(errors: DomainErrors) {
                        progressDialog?.dismiss()
                        val errMsg = WebServiceResponse.getErrorMessage(this@ForeclosurePaymentActivity, errors,
                                R.string.error_init_repayments)
                        ViewUtils.showInfoToast(this@ForeclosurePaymentActivity, errMsg)
                        this@ForeclosurePaymentActivity.onFailure()
                    }

                    override fun onSuccess(data: DomainModel) {
                        // Kept so later payment callbacks can send the Razorpay customer id with
                        // the status.
                        response = data as RepaymentIdentityResponse
                        progressDialog?.dismiss()
                        openPaymentFragment(response)
                    }
                }))
    }

    private fun handleBackPress() {
        // The result depends on mStatus only when a RepaymentStatusFragment is in the back stack.
        // Otherwise the activity finishes without setting an explicit result.
        if (FragmentUtils.isFragmentInBackstack(supportFragmentManager, RepaymentStatusFragment::class.java)) {
            when (mStatus) {
                "SUCCESS" -> onSuccess()
                else -> onFailure()
            }
        } else {
            finish()
        }
    }

    private fun initRazorPayKey() {
        totalAmountDue = intent.getFloatExtra(ARG_TOTAL_AMOUNT_DUE, 0f).toDouble()
        val partnerBankConfig = ConfigurationManager.getInstance().partnerBankConfiguration
        // Dev builds use the test key and all others use the live key. Either key is null when the
        // repayment config is missing.
        razorpay_key = if (AppUtils.isDev())
            partnerBankConfig?.repaymentConfig?.test
        else
            partnerBankConfig?.repaymentConfig?.live
    }

    private fun openPaymentFragment(response: RepaymentIdentityResponse?) {
        if (response == null) return

        // The order and customer ids come from the server response, and the email and phone come
        // from saved preferences.
        val orderPaymentDetails = OrderPaymentDetails(totalAmountDue, response.rp_order_id, response.rp_customer_id,
                MTPreferencesManager.getInstance(this).emailId,
                MTPreferencesManager.getInstance(this).phoneNumber, response.opportunityName)

        val environment: Environment = if (AppUtils.isProduction()) Environment.PRODUCTION else Environment.DEVELOPMENT
        PaymentManager.createWithTransactionRequest(this, GatewayType.RAZORPAY, environment, orderPaymentDetails)
                .startUpiPayment(razorpay_key)
    }

    private fun openPaymentStatusFragment(paymentTxnId: String?, status: String?) {
        try {
            // Packs the amount as a double, the transaction id, the status, the loans and the
            // current time into one bundle for the caller.
            val bundle = Bundle().apply {
                putDouble(ARG_TOTAL_AMOUNT_DUE, totalAmountDue)
                putString(ARG_PAYMENT_TXN_ID, paymentTxnId)
                putString(ARG_PAYMENT_STATUS, status)
                putSerializable(ARG_SELECTED_LOANS_MODEL_LIST,
                        intent.getSerializableExtra(ARG_SELECTED_LOANS_MODEL_LIST) as ArrayList<SelectedLoansModel>)
                putSerializable(ARG_PAYMENT_DATE, Calendar.getInstance().time)
            }
            // A fresh Intent carries the result here, not the activity's launch intent.
            val intent = Intent()
            // The caller reads the bundle under the key PAYMENT_ACTIVITY_BUNDLE.
            intent.putExtra("PAYMENT_ACTIVITY_BUNDLE", bundle)
            setResult(ForeclosureFlowPageFragment.PAYMENT_COMPLETED, intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun postTransactionResult(paymentId: String, @RepaymentStatusModel.RepaymentStatus status: String, data: PaymentData) {
        // Without an init response there is no customer id to send, so the status is not reported.
        if (response == null) return

        // The order id and signature come from PaymentData. Status and paymentId are then set from
        // the arguments, and on error paths paymentId is an empty string.
        val request = RepaymentStatusModel(data.paymentId,
                response!!.rp_customer_id,
                data.orderId,
                data.signature).apply {
            this.status = status
            this.paymentId = paymentId
        }

        val call = restClientLegacy.createService(RestProvider::class.java).setRepaymentStatus(request)
        // Both outcomes are ignored, and the activity may already be finishing when the call
        // completes.
        call.enqueue(AppService.DomainCallbackAdapter(object : DomainCallback {
            override fun onFailure(errors: DomainErrors) {}
            override fun onSuccess(data: DomainModel) {}
        }))
    }

    companion object {

        const val ARG_USER_FORECLOSURE_REASON = "USER_FORECLOSURE_REASON"
        const val ARG_TOTAL_AMOUNT_DUE = "TOTAL_AMOUNT_DUE"
        const val ARG_PAYMENT_TXN_ID = "PAYMENT_TXN_ID"
        const val ARG_PAYMENT_STATUS = "PAYMENT_STATUS"
        const val ARG_SELECTED_LOANS_MODEL_LIST = "SELECTED_LOANS_MODEL_LIST"
        const val ARG_PAYMENT_DATE = "ARG_PAYMENT_DATE"

        /**
         * Copies only the reason, amount and selected loans from the bundle. With a null bundle
         * the amount reads back as 0 and the loans extra is empty.
         */
        @JvmStatic
        fun createIntent(context: Context?, bundle: Bundle?): Intent {
            return Intent(context, ForeclosurePaymentActivity::class.java).apply {
                putExtra(ARG_USER_FORECLOSURE_REASON, bundle?.getString(ARG_USER_FORECLOSURE_REASON))
                putExtra(ARG_TOTAL_AMOUNT_DUE, bundle?.getFloat(ARG_TOTAL_AMOUNT_DUE, 0f))
                putExtra(ARG_SELECTED_LOANS_MODEL_LIST, bundle?.getSerializable(ARG_SELECTED_LOANS_MODEL_LIST))
            }
        }
    }
}
