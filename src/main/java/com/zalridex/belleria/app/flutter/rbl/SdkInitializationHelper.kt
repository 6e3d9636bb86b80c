/*
 * Bridges the SDK's initialization presenter to a single RBLMethodCallback. initializeSdk stores
 * the callback and starts the presenter, which later reports through this class's view methods. A
 * success report calls onSuccess(null), while a generic error, a rooted-device report or a shown
 * error calls onFailure. Each of these clears the callback, so only the first outcome reaches the
 * caller. Progress, SSL pinning and session-expiry reports only log and leave the callback
 * pending, and calling initializeSdk again replaces any unresolved callback.
 */
package com.zalridex.belleria.app.flutter.rbl

import android.content.Context
import com.zalridex.belleria.app.application.MTApplication
import com.melveren.models.response.appupdate.AppVersionCheckResponse
import com.melveren.presenter.MyCardSdkInitializationPresenter
import com.melveren.utils.constants.IConstants
import com.melveren.view.MyCardSdkInitializationView
import java.lang.ref.WeakReference
import timber.log.Timber

class SdkInitializationHelper : MyCardSdkInitializationView {

    companion object {
        private val TAG = SdkInitializationHelper::class.java.simpleName
    }

    private var callback: RBLMethodCallback? = null
    private val sdkInitializationPresenter = MyCardSdkInitializationPresenter(this)

    override fun genericError(e: IConstants.GenericError?) {
        Timber.tag(TAG).d("genericError: $e")
        callback?.onFailure(RBLResponseModel(RBLErrorCodes.GENERIC_ERROR,e.toString()))
        callback = null
    }

    override fun getViewContext(): WeakReference<Context> {
        Timber.tag(TAG).d("getViewContext")
        // Always hands the presenter the application context rather than an activity.
        return WeakReference(MTApplication.getInstance().applicationContext)
    }

    override fun hideProgress() {
        Timber.tag(TAG).d("hideProgress")
    }

    override fun isRooted() {
        Timber.tag(TAG).d("isRooted")
        callback?.onFailure(RBLResponseModel(RBLErrorCodes.GENERIC_ERROR,"Device is rooted. Cannot proceed"))
        callback = null
    }

    override fun onSSLPinningFailed() {
        Timber.tag(TAG).d("onSSLPinningFailed")
    }

    override fun onSessionExpired(s: String?) {
        Timber.tag(TAG).d("onSessionExpired: $s")
    }

    override fun sdkInitializationSuccessful() {
        Timber.tag(TAG).d("sdkInitializationSuccessful")
        callback?.onSuccess(null)
        callback = null
    }

    override fun showError(s: String?) {
        Timber.tag(TAG).d("showError: $s")
        var code = RBLErrorCodes.GENERIC_ERROR

        // Checks run in order and the first match wins; a message containing both "Session
        // expired" and "SDK_INITIALIZATION_FAILURE" maps to SESSION_EXPIRED, and a null message
        // stays GENERIC_ERROR.
        when {
            s?.contains("PHONE_STATE_PERMISSION_NOT_GRANTED") == true -> {
                code = RBLErrorCodes.INSUFFICIENT_PERMISSIONS
            }
            s?.contains("Session expired") == true -> {
                code = RBLErrorCodes.SESSION_EXPIRED
            }
            s?.contains("SDK_INITIALIZATION_FAILURE") == true -> {
                code = RBLErrorCodes.SDK_INITIALIZATION_FAILURE
            }
            else -> {}
        }
        callback?.onFailure(RBLResponseModel(code,s))
        callback = null
    }

    override fun showProgress() {
        Timber.tag(TAG).d("showProgress")
    }

    override fun appUpdateSuccess(response: AppVersionCheckResponse?) {
        // leave blank
    }

    fun initializeSdk(context: Context, key: String, callback: RBLMethodCallback) {
        Timber.tag(TAG).d("initializeSdk called")
        // Stored before the presenter starts, so a report that arrives during that call still
        // reaches this caller.
        this.callback = callback
        sdkInitializationPresenter.initializeSdk(context, key)
    }
}
