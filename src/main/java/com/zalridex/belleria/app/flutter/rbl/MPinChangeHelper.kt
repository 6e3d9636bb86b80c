/*
 * Changes the mPIN through the presenter and reports one result to a stored RBLMethodCallback.
 * changeMPin saves the callback and starts the request, and the ChangeMPinView overrides translate
 * the reply and then clear the callback. A successful change hands the presenter's response object
 * to the caller. Validation errors, a failed change and generic errors become failures with fixed
 * codes and texts, while progress, SSL pinning and session expiry replies only log.
 */
package com.zalridex.belleria.app.flutter.rbl

import android.content.Context
import com.google.gson.Gson
import com.zalridex.belleria.app.application.MTApplication
import com.melveren.models.response.cardcontrol.MPinChangeResponse
import com.melveren.presenter.ChangeMPinPresenter
import com.melveren.utils.constants.IConstants
import com.melveren.view.ChangeMPinView
import com.melveren.view.ChangeMPinViewHelper
import java.lang.ref.WeakReference
import timber.log.Timber

class MPinChangeHelper: ChangeMPinView {

    private var callback: RBLMethodCallback? = null
    private val changeMPinPresenter = ChangeMPinPresenter(this)

    companion object {
        private val TAG: String = MPinChangeHelper::class.java.simpleName
    }

    fun changeMPin(oldMPin: String, newMPin: String, callback: RBLMethodCallback) {
        Timber.tag(TAG).d("changeMPin")
        this.callback = callback
        // The caller supplies the new mPIN once, and it fills both of the last two arguments.
        changeMPinPresenter.changeCardMPin(oldMPin, newMPin, newMPin)
    }

    override fun changeMPinError(e: IConstants.MPinError?) {
        Timber.tag(TAG).d("changeMPinError: $e")
        callback?.onFailure(
            when(e) {
                IConstants.MPinError.INVALID_M_PIN ->
                    RBLResponseModel(RBLErrorCodes.INVALID_MPIN, "Invalid MPin")
                IConstants.MPinError.OLD_AND_NEW_M_PIN_SHOULD_NOT_BE_SAME ->
                    RBLResponseModel(RBLErrorCodes.OLD_AND_NEW_M_PIN_SHOULD_NOT_BE_SAME,
                        "Old and new MPin should not be same")
                else -> RBLResponseModel(RBLErrorCodes.GENERIC_ERROR)
            }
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

    override fun onMPinChanged(response: MPinChangeResponse?) {
        // The whole response is serialized with Gson for the log line, and the same object,
        // possibly null, becomes the success payload.
        Timber.tag(TAG).d("onMPinChanged: ${Gson().toJson(response)}")
        callback?.onSuccess(response)
        callback = null
    }

    override fun onMPinChangedFailed(message: String?) {
        Timber.tag(TAG).d("onMPinChangedFailed: $message")
        // The caller always gets the fixed text "Incorrect MPin", and the presenter's message is
        // not put in the callback.
        callback?.onFailure(RBLResponseModel(RBLErrorCodes.MPIN_CHANGE_FAILED, "Incorrect MPin"))
        callback = null
        // This runs after the callback is cleared and is the only place the original message is
        // passed on, together with this view.
        ChangeMPinViewHelper.notifyMPinMessage(this, message)
    }

    override fun onSSLPinningFailed() {
        Timber.tag(TAG).d("onSSLPinningFailed")
    }

    override fun onSessionExpired(message: String?) {
        Timber.tag(TAG).d("onSessionExpired: $message")
    }

    override fun showError(message: String?) {
        Timber.tag(TAG).d("showError: $message")

        var errorCode = RBLErrorCodes.GENERIC_ERROR

        // As in logout, only the session-expired text changes the code, and the message is passed
        // through as given.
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
