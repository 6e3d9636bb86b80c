/*
 * Connects a CreditLinePresenter to one pending RBLMethodCallback. The public methods store the
 * callback and then start a presenter request. The presenter answers through the CreditLineView
 * overrides. Each success or failure override passes its result to the stored callback and then
 * clears it. Only one request is tracked at a time, because a new call replaces the stored
 * callback. Progress and session-expiry notices are only logged.
 */
package com.zalridex.belleria.app.flutter.rbl

import android.content.Context
import com.google.gson.Gson
import com.zalridex.belleria.app.application.MTApplication
import com.melveren.models.request.creditline.CLOnusDebitRequest
import com.melveren.models.response.creditline.CLTranCheckResponse
import com.melveren.presenter.CreditLinePresenter
import com.melveren.utils.constants.IConstants
import com.melveren.view.CreditLineView
import timber.log.Timber
import java.lang.ref.WeakReference

class CreditLineHelper : CreditLineView {

    /**
     * Callback of the request in flight. It is null when nothing is pending or after an answer,
     * and the safe calls then drop any further presenter results.
     */
    private var callback: RBLMethodCallback? = null
    /**
     * The presenter is built with this helper as its view, so its results arrive on the overrides
     * below.
     */
    private val creditLinePresenter = CreditLinePresenter(this)

    companion object {
        private val TAG = CreditLineHelper::class.java.simpleName
    }

    fun validateOnusTransaction(requestId: Int, amount: String, callback: RBLMethodCallback) {
        Timber.tag(TAG).d("validateOnusTransaction")
        // The callback is stored before the presenter call, so a reply delivered during that call
        // finds the new callback instead of none or the previous one.
        this.callback = callback
        creditLinePresenter.creditLineValidateUser(requestId, amount, "2", "MY")
    }

    fun initOnusDebit(
        requestId: Int,
        clOnusDebitRequest: CLOnusDebitRequest,
        callback: RBLMethodCallback
    ) {
        Timber.tag(TAG).d("initOnusDebit called")
        this.callback = callback
        creditLinePresenter.creditLineOnusDebit(requestId, clOnusDebitRequest)
    }


    override fun validateTransactionCheckSuccess(data: CLTranCheckResponse?) {
        Timber.tag(TAG).d("validateTransactionCheckSuccess : ${Gson().toJson(data)}")
        callback?.onSuccess(data)
        // Clearing after delivery keeps a late or repeated presenter reply from reaching the same
        // callback twice.
        callback = null
    }

    override fun validateOnusDebitSuccess(data: String?) {
        Timber.tag(TAG).d("validateOnusDebitSuccess : $data")
        callback?.onSuccess(data)
        callback = null
    }

    override fun validateUserSuccess() {
        Timber.tag(TAG).d("validateUserSuccess")
        callback?.onSuccess(null)
        callback = null
    }



    override fun showError(error: String?) {
        Timber.tag(TAG).d("showError: $error")
        // Maps error text to an RBL code by substring match; the first matching branch wins.
        // Unmatched or null text keeps GENERIC_ERROR and the original message. For example,
        // "Please enter OTP" gives INVALID_OTP with "Invalid OTP", while "Session expired" gives
        // SESSION_EXPIRED with the text unchanged.
        var errorCode = RBLErrorCodes.GENERIC_ERROR
        var errorMessage = error
        when {
            error?.contains("INVALID_OTP") == true ||
                    error?.contains("Please enter OTP") == true -> {
                errorCode = RBLErrorCodes.INVALID_OTP
                errorMessage = "Invalid OTP"
            }

            // The code changes to INVALID_OTP, but the original text is kept as the message.
            error?.contains("OTP Validation Failure") == true -> {
                errorCode = RBLErrorCodes.INVALID_OTP
            }

            // Only the message is replaced here; the code stays GENERIC_ERROR.
            error?.contains("Invalid input provided in request..") == true -> {
                errorMessage = "Invalid input"
            }

            error?.contains("Session expired") == true -> {
                errorCode = RBLErrorCodes.SESSION_EXPIRED
            }

            // This success text arrives on the error path and is still reported through onFailure,
            // tagged IMPS_SUCCESSFUL, so callers must check the code.
            error?.contains("IMPS Transaction Posted Successfully") == true -> {
                errorCode = RBLErrorCodes.IMPS_SUCCESSFUL
            }
        }
        callback?.onFailure(
            RBLResponseModel(
                errorCode = errorCode,
                errorMessage = errorMessage
            )
        )
        callback = null
    }

    override fun showProgress() {
        Timber.tag(TAG).d("showProgress")
    }

    override fun hideProgress() {
        Timber.tag(TAG).d("hideProgress")
    }

    override fun isRooted() {
        Timber.tag(TAG).d("isRooted")
        callback?.onFailure(
            RBLResponseModel(
                errorCode = RBLErrorCodes.GENERIC_ERROR,
                errorMessage = "Device is rooted. Cannot proceed"
            )
        )
        callback = null
    }

    /**
     * Only logs; the pending callback is neither answered nor cleared.
     */
    override fun onSessionExpired(error: String?) {
        Timber.tag(TAG).d("onSessionExpired: $error")
    }

    override fun genericError(error: IConstants.GenericError?) {
        Timber.tag(TAG).d("genericError: $error")
        callback?.onFailure(
            RBLResponseModel(
                errorCode = RBLErrorCodes.GENERIC_ERROR,
                errorMessage = "$error"
            )
        )
        callback = null
    }

    override fun onSSLPinningFailed() {
        Timber.tag(TAG).d("onSSLPinningFailed")
        callback?.onFailure(
            RBLResponseModel(
                errorCode = RBLErrorCodes.GENERIC_ERROR,
                errorMessage = "SSL pinning failed. Cannot proceed"
            )
        )
        callback = null
    }

    override fun getViewContext(): WeakReference<Context?> {
        Timber.tag(TAG).d("getViewContext")
        // Always returns the application context, never an activity, so the weak reference points
        // at a context that lives as long as the process.
        return WeakReference(MTApplication.getInstance().applicationContext)
    }
}
