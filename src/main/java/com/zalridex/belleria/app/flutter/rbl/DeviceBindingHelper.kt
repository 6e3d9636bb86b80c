/*
 * Bridges the device binding presenter to a single RBLMethodCallback. A public entry method stores
 * the callback and starts a presenter action, and the presenter answers through the
 * DeviceBindingCheckView overrides here. Each override that ends an action reports one success or
 * failure and then clears the callback, so any later reply for that action is dropped by the safe
 * call. Progress, SSL pinning and session expiry replies only log and leave the callback pending.
 * Only one action can be pending at a time, because starting another replaces the stored callback.
 */
package com.zalridex.belleria.app.flutter.rbl

import android.content.Context
import com.zalridex.belleria.app.application.MTApplication
import com.melveren.presenter.DeviceBindingCheckPresenter
import com.melveren.utils.constants.IConstants
import com.melveren.view.DeviceBindingCheckView
import java.lang.ref.WeakReference
import timber.log.Timber

class DeviceBindingHelper: DeviceBindingCheckView {

    /**
     * Callback of the action in progress; it is null before any call and after a result has been
     * delivered.
     */
    private var callback: RBLMethodCallback? = null
    /**
     * The presenter is built with this instance as its view, so its replies arrive in the
     * overrides below.
     */
    private val deviceBindingPresenter = DeviceBindingCheckPresenter(this)

    companion object {
        private val TAG: String = DeviceBindingHelper::class.java.simpleName

        private const val RECEIVER_NUMBER_KEY = "receiverNumber"
        private const val SMS_CONTENT_KEY = "messageContent"
    }

    override fun deviceBindCheckFailure(message: String?) {
        Timber.tag(TAG).d("deviceBindCheckFailure: $message")
        callback?.onFailure(RBLResponseModel(RBLErrorCodes.DEVICE_BINDING_FAILED, message))
        callback = null
    }

    override fun deviceBindCheckSuccess() {
        Timber.tag(TAG).d("deviceBindCheckSuccess")
        callback?.onSuccess(null)
        callback = null
    }

    override fun deviceBindingTimedOut() {
        Timber.tag(TAG).d("deviceBindingTimedOut")
        callback?.onFailure(RBLResponseModel(RBLErrorCodes.DEVICE_BINDING_TIMED_OUT))
        callback = null
    }

    override fun genericError(e: IConstants.GenericError?) {
        Timber.tag(TAG).d("genericError: $e")
        // Kotlin's toString on a null error yields the text "null", so the message passed on here
        // is never null.
        callback?.onFailure(RBLResponseModel(RBLErrorCodes.GENERIC_ERROR, e.toString()))
        callback = null
    }

    override fun getViewContext(): WeakReference<Context> {
        Timber.tag(TAG).d("getViewContext")
        // This always hands the presenter the application context, not the context given to the
        // entry methods.
        return WeakReference(MTApplication.getInstance().applicationContext)
    }

    override fun hideProgress() {
        Timber.tag(TAG).d("hideProgress")
    }

    fun initDeviceBinding(context: Context, callback: RBLMethodCallback) {
        Timber.tag(TAG).d("initDeviceBinding called")
        this.callback = callback
        deviceBindingPresenter.initializeDeviceBinding(context)
    }

    override fun isRooted() {
        Timber.tag(TAG).d("isRooted")
        callback?.onFailure(RBLResponseModel(RBLErrorCodes.GENERIC_ERROR,
            "Device is rooted. Cannot proceed"))
        callback = null
    }

    override fun onInsufficientPermissions(list: java.util.ArrayList<String>?) {
        Timber.tag(TAG).d("onInsufficientPermissions: $list")
        // The permission list goes in the third argument with no message, so the caller can see
        // which permissions were reported.
        callback?.onFailure(RBLResponseModel(RBLErrorCodes.INSUFFICIENT_PERMISSIONS,
            null, list))
        callback = null
    }

    override fun onSSLPinningFailed() {
        Timber.tag(TAG).d("onSSLPinningFailed")
    }

    override fun onSessionExpired(message: String?) {
        Timber.tag(TAG).d("onSessionExpired: $message")
    }

    override fun otpGeneratedSuccessfully() {
        Timber.tag(TAG).d("otpGeneratedSuccessfully")
        // Generating the OTP counts as success with no payload, the same as a passed binding
        // check.
        callback?.onSuccess(null)
        callback = null
    }

    fun proceedToDeviceBinding(context: Context, callback: RBLMethodCallback) {
        Timber.tag(TAG).d("proceedToDeviceBinding called")
        this.callback = callback
        deviceBindingPresenter.proceedToDeviceBinding(context)
    }

    override fun sendSMSText(receiverNumber: String?, messageContent: String?) {
        Timber.tag(TAG).d("sendSMSText messageContent: $messageContent, receiverNumber: $receiverNumber")
        // The caller gets a map keyed "messageContent" and "receiverNumber", and either value may
        // be null. This class only passes the values on and sends nothing itself.
        callback?.onSuccess(mapOf(SMS_CONTENT_KEY to messageContent,
            RECEIVER_NUMBER_KEY to receiverNumber))
        callback = null
    }

    override fun showError(message: String?) {
        Timber.tag(TAG).d("showError: $message")

        // These defaults apply when no branch matches, including a null message: GENERIC_ERROR
        // with the original text, which may be null.
        var errorCode = RBLErrorCodes.GENERIC_ERROR
        var errorMessage = message

        // Map known SDK error messages to error codes
        if (message?.contains("Invalid Credit Card expiry details. Give it a retry.") == true) {
            errorCode = RBLErrorCodes.INVALID_CARD_EXPIRY_DETAILS
        } else if (message?.contains("Check details and try again") == true) {
            errorCode = RBLErrorCodes.INVALID_CARD_NUMBER
        } else if (message?.contains("That's an invalid date of birth. Give it a retry.") == true) {
            errorCode = RBLErrorCodes.INVALID_DOB
        } else if (message?.contains("INVALID_OTP") == true ||
            message?.contains("Please enter OTP") == true) {
            // Branches are tested in order, the first case-sensitive substring match wins, and
            // this branch also replaces the text. For example, "Please enter OTP" yields
            // INVALID_OTP with the text "Invalid OTP", while "OTP Validation Failure" below gets
            // the same code but keeps the SDK text.
            errorCode = RBLErrorCodes.INVALID_OTP
            errorMessage = "Invalid OTP"
        } else if (message?.contains("OTP Validation Failure") == true) {
            errorCode = RBLErrorCodes.INVALID_OTP
        } else if (message?.contains("Invalid input provided in request..") == true) {
            errorCode = RBLErrorCodes.GENERIC_ERROR
            // Only this branch and the OTP branch above rewrite the text; every other branch keeps
            // the SDK message.
            errorMessage = "Invalid input"
        } else if (message?.contains("Session expired") == true) {
            errorCode = RBLErrorCodes.SESSION_EXPIRED
        }

        callback?.onFailure(RBLResponseModel(errorCode, errorMessage))
        callback = null
    }

    override fun showProgress() {
        Timber.tag(TAG).d("showProgress")
    }

    fun triggerMPinCreationOTP(callback: RBLMethodCallback) {
        Timber.tag(TAG).d("triggerMPinCreationOTP called")
        this.callback = callback
        // This takes no context and passes false to triggerOTP as is. Any outcome comes back
        // through the overrides above.
        deviceBindingPresenter.triggerOTP(false)
    }

}
