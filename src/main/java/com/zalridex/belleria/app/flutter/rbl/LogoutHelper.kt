/*
 * Runs a logout through the presenter for one RBLMethodCallback. logoutUser stores the callback
 * and starts the request, and the LogoutView overrides report a single outcome and then clear the
 * callback. Success is delivered as true, while logout failures, generic errors and rooting become
 * GENERIC_ERROR failures. Session extension replies do nothing at all, and progress, SSL pinning
 * and session expiry replies only log, so none of them ends the request.
 */
package com.zalridex.belleria.app.flutter.rbl

import android.content.Context
import com.zalridex.belleria.app.application.MTApplication
import com.melveren.presenter.LogoutPresenter
import com.melveren.utils.constants.IConstants
import com.melveren.view.LogoutView
import java.lang.ref.WeakReference
import timber.log.Timber

class LogoutHelper : LogoutView {

    private val logoutPresenter = LogoutPresenter(this)
    private var callback: RBLMethodCallback? = null

    companion object {
        private val TAG: String = DashboardHelper::class.java.simpleName
    }

    override fun genericError(e: IConstants.GenericError?) {
        Timber.tag(TAG).d("genericError: $e")
        // A null error arrives as the text "null" through Kotlin's toString.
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

    fun logoutUser(callback: RBLMethodCallback) {
        Timber.tag(TAG).d("logoutUser")
        this.callback = callback
        logoutPresenter.logoutUser()
    }

    override fun onLogoutFail(message: String?) {
        Timber.tag(TAG).d("onLogoutFail: %s", message)
        callback?.onFailure(RBLResponseModel(RBLErrorCodes.GENERIC_ERROR, message))
        callback = null
    }

    override fun onLogoutSuccess() {
        Timber.tag(TAG).d("onLogoutSuccess")
        // Success carries the boolean true rather than the null used by the other helpers.
        callback?.onSuccess(true)
        callback = null
    }

    override fun onSSLPinningFailed() {
        Timber.tag(TAG).d("onSSLPinningFailed")
    }

    override fun onSessionExpired(message: String?) {
        Timber.tag(TAG).d("onSessionExpired: $message")
    }

    /**
     * Both session extension overrides are empty, so neither outcome reaches or clears the
     * callback.
     */
    override fun onSessionExtendFail(message: String?) {
    }

    override fun onSessionExtendSuccess() {
    }

    override fun showError(message: String?) {
        Timber.tag(TAG).d("showError: $message")

        var errorCode = RBLErrorCodes.GENERIC_ERROR

        // Only the session-expired text changes the code. Every other message, including null,
        // stays GENERIC_ERROR and is passed through unchanged.
        if (message?.contains("Session expired") == true) {
            errorCode = RBLErrorCodes.SESSION_EXPIRED
        }

        callback?.onFailure(RBLResponseModel(errorCode, message))
        callback = null
    }

    override fun showProgress() {
        Timber.tag(TAG).d("showProgress")
    }
}
