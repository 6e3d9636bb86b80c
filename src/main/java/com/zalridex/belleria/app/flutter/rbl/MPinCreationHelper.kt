/*
 * Turns the presenter-driven MPIN creation flow into a single callback result. createMPin stores
 * the callback and asks the presenter to create the MPIN from the OTP and MPIN, and the presenter
 * answers through the view methods below. Success, invalid OTP, generic error, rooted device and
 * showError each report to the stored callback and then clear it. Progress, SSL pinning and
 * session-expiry notices are only logged. A second createMPin call before a result replaces the
 * earlier callback.
 */
package com.zalridex.belleria.app.flutter.rbl

import android.content.Context
import com.zalridex.belleria.app.application.MTApplication
import com.melveren.presenter.CreateMPinPresenter
import com.melveren.utils.constants.IConstants
import com.melveren.view.CreateMpinView
import java.lang.ref.WeakReference
import timber.log.Timber

class MPinCreationHelper : CreateMpinView {
    private val createMPinPresenter: CreateMPinPresenter = CreateMPinPresenter(this)
    /**
     * Set by createMPin and reset to null after the first result it receives, so later presenter
     * calls reach no callback.
     */
    private var callback: RBLMethodCallback? = null


    fun createMPin(otp: String, mPin: String, callback: RBLMethodCallback) {
        Timber.tag(TAG).d("createMPin called")
        this.callback = callback
        createMPinPresenter.proceedToCreateMPin(false, otp, mPin)
    }

    override fun onSSLPinningFailed() {
        Timber.tag(TAG).d("onSSLPinningFailed")
    }

    override fun invalidOTP(message: String?) {
        Timber.tag(TAG).d("invalidOTP: $message")
        callback?.onFailure(RBLResponseModel(errorCode = RBLErrorCodes.INVALID_OTP, errorMessage = message))
        // Clearing drops the reference to the caller and keeps a repeated presenter report from
        // firing the callback twice.
        this.callback = null
    }

    override fun createMpinSuccess() {
        Timber.tag(TAG).d("createMpinSuccess")
        callback?.onSuccess(null)
        this.callback = null
    }

    override fun genericError(error: IConstants.GenericError?) {
        Timber.tag(TAG).d("genericError: $error")
        callback?.onFailure(RBLResponseModel(errorCode = RBLErrorCodes.GENERIC_ERROR, errorMessage = error.toString()))
        this.callback = null
    }

    override fun isRooted() {
        Timber.tag(TAG).d("isRooted")
        callback?.onFailure(RBLResponseModel(errorCode = RBLErrorCodes.GENERIC_ERROR, errorMessage = "Device is rooted. Cannot proceed"))
        this.callback = null
    }

    override fun showError(message: String?) {
        Timber.tag(TAG).d("showError: $message")
        // A message such as "Session expired, login again" maps to SESSION_EXPIRED, while null or
        // any other text maps to GENERIC_ERROR.
        val code = if (message != null && message.contains("Session expired")) RBLErrorCodes.SESSION_EXPIRED else RBLErrorCodes.GENERIC_ERROR
        callback?.onFailure(RBLResponseModel(errorCode = code, errorMessage = message))
        this.callback = null
    }

    override fun showProgress() {
        Timber.tag(TAG).d("showProgress")
    }

    override fun hideProgress() {
        Timber.tag(TAG).d("hideProgress")
    }

    override fun onSessionExpired(message: String?) {
        Timber.tag(TAG).d("onSessionExpired: $message")
    }

    override fun getViewContext(): WeakReference<Context> {
        Timber.tag(TAG).d("getViewContext")
        // Returns the application context because this helper has no screen of its own.
        return WeakReference(MTApplication.getInstance().applicationContext)
    }

    companion object {
        private val TAG = MPinCreationHelper::class.java.simpleName
    }
}
