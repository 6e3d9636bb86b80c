/*
 * Adapts the login presenter to one RBLMethodCallback per request. loginWithMPin or
 * loginWithBiometric stores the callback and forwards the arguments, and the LoginView overrides
 * turn the presenter's reply into a single onSuccess or onFailure before clearing the callback. A
 * plain login and a device verification requirement are both reported as success. An existing
 * session, a needed registration, rooting, and mPIN or OTP errors are failures. Progress, SSL
 * pinning and session expiry replies only log and keep the request pending.
 */
package com.zalridex.belleria.app.flutter.rbl

import android.content.Context
import com.zalridex.belleria.app.application.MTApplication
import com.melveren.presenter.LoginPresenter
import com.melveren.utils.constants.IConstants
import com.melveren.view.LoginView
import java.lang.ref.WeakReference
import timber.log.Timber

class LoginHelper: LoginView {

    private val loginPresenter = LoginPresenter(this)
    private var callback: RBLMethodCallback? = null

    companion object {
        private val TAG: String = LoginHelper::class.java.simpleName
    }

    override fun alreadyLoggedIn(message: String?, profileStatus: String?) {
        Timber.tag(TAG).d("alreadyLoggedIn: $message, $profileStatus")
        // An existing session is a failure, and profileStatus travels in the third field beside
        // the SDK message.
        callback?.onFailure(RBLResponseModel(
            RBLErrorCodes.USER_ALREADY_LOGGED_IN,
            message,
            profileStatus)
        )
        callback = null
    }

    override fun genericError(e: IConstants.GenericError?) {
        Timber.tag(TAG).d("genericError: $e")
        callback?.onFailure(RBLResponseModel(RBLErrorCodes.GENERIC_ERROR, e.toString()))
        callback = null
    }

    override fun getViewContext(): WeakReference<Context> {
        Timber.tag(TAG).d("getViewContext")
        return WeakReference(MTApplication.getInstance().applicationContext)
    }

    override fun hideProgress() {
        Timber.tag(TAG).d("hideProgress")
    }

    override fun isRooted() {
        Timber.tag(TAG).d("isRooted")
        callback?.onFailure(RBLResponseModel(RBLErrorCodes.GENERIC_ERROR,
            "Device is rooted. Cannot proceed"))
        callback = null
    }

    override fun loginFailure(message: String?) {
        Timber.tag(TAG).d("loginFailure: $message")
        // Here the invalid-input SDK text becomes MPIN_ERROR with "Invalid MPIN", whereas
        // showError maps the same text to GENERIC_ERROR with "Invalid input". Any other message,
        // including null, is passed through under MPIN_ERROR.
        if (message?.contains("Invalid input provided in request..") == true) {
            callback?.onFailure(RBLResponseModel(RBLErrorCodes.MPIN_ERROR, "Invalid MPIN"))
        } else {
            callback?.onFailure(RBLResponseModel(RBLErrorCodes.MPIN_ERROR, message))
        }
        callback = null
    }

    override fun loginSuccess() {
        Timber.tag(TAG).d("loginSuccess")
        callback?.onSuccess(null)
        callback = null
    }

    fun loginWithBiometric(forceToLogin: Boolean, sessionId: String,
                           callback: RBLMethodCallback) {
        Timber.tag(TAG).d("loginWithBiometric called")
        // Both login entry points replace any pending callback, so a second call made before the
        // first reply receives that reply.
        this.callback = callback
        loginPresenter.loginWithBiometric(forceToLogin, sessionId)
    }

    fun loginWithMPin(mPin: String, forceToLogin: Boolean,
                      sessionId: String, callback: RBLMethodCallback) {
        Timber.tag(TAG).d("loginWithMPin called")
        this.callback = callback
        loginPresenter.loginWithMPin(mPin, forceToLogin, sessionId)
    }

    override fun onSSLPinningFailed() {
        Timber.tag(TAG).d("onSSLPinningFailed")
    }

    override fun onSessionExpired(message: String?) {
        Timber.tag(TAG).d("onSessionExpired: $message")
    }

    override fun proceedToDeviceVerification() {
        Timber.tag(TAG).d("proceedToDeviceVerification")
        // Device verification is delivered through onSuccess, so the success handler must tell a
        // DEVICE_BINDING_REQUIRED model apart from the null that loginSuccess sends.
        callback?.onSuccess(RBLResponseModel(RBLErrorCodes.DEVICE_BINDING_REQUIRED))
        callback = null
    }

    override fun showError(message: String?) {
        Timber.tag(TAG).d("showError: $message")

        var errorCode = RBLErrorCodes.GENERIC_ERROR
        var errorMessage = message

        // Map known SDK error messages to error codes
        if (message?.contains("You cannot set a previously used mPIN") == true) {
            // The three mPIN rule messages only set the code to MPIN_ERROR, and the SDK text
            // reaches the caller unchanged.
            errorCode = RBLErrorCodes.MPIN_ERROR
        } else if (message?.contains("Please re-enter mPIN") == true) {
            errorCode = RBLErrorCodes.MPIN_ERROR
        } else if (message?.contains("Your mPIN cannot be a sequence") == true) {
            errorCode = RBLErrorCodes.MPIN_ERROR
        } else if (message?.contains("INVALID_OTP") == true ||
            message?.contains("Please enter OTP") == true) {
            // This uses the same OTP and invalid-input mapping as the device binding helper: the
            // first match wins, and only these two cases replace the text.
            errorCode = RBLErrorCodes.INVALID_OTP
            errorMessage = "Invalid OTP"
        } else if (message?.contains("OTP Validation Failure") == true) {
            errorCode = RBLErrorCodes.INVALID_OTP
        } else if (message?.contains("Invalid input provided in request..") == true) {
            errorCode = RBLErrorCodes.GENERIC_ERROR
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

    override fun showRegistrationScreen(profileStatus: String?) {
        Timber.tag(TAG).d("showRegistrationScreen: $profileStatus")
        // The profile status is sent as the message field here, not as the third field used by
        // alreadyLoggedIn.
        callback?.onFailure(RBLResponseModel(RBLErrorCodes.INITIATE_USER_REGISTRATION,
            profileStatus))
        callback = null
    }
}
