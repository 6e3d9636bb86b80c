package com.zalridex.belleria.app.flutter.rbl

import android.content.Context
import com.zalridex.belleria.app.application.MTApplication
import com.melveren.presenter.ChangeCardPinPresenter
import com.melveren.utils.constants.IConstants
import com.melveren.view.ChangeCardPinView
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Wraps ChangeCardPinPresenter with a single pending callback. Each public method replaces it, and
 * each terminal event reports once and then clears it.
 */
class CardPinChangeHelper : ChangeCardPinView {
    companion object {
        private val TAG: String = CardPinChangeHelper::class.java.simpleName
    }

    private var callback: RBLMethodCallback? = null
    private val changeCardPinPresenter = ChangeCardPinPresenter(this)

    override fun changePinError(error: IConstants.CardPinError?) {
        Timber.tag(TAG).d("changePinError: $error")
        callback?.onFailure(
            when (error) {
                IConstants.CardPinError.CARD_IS_SWITCHED_OFF -> RBLResponseModel(
                    RBLErrorCodes.CARD_SWITCHED_OFF,
                    "The card is switched off"
                )
                IConstants.CardPinError.INVALID_CARD_NUMBER -> RBLResponseModel(
                    RBLErrorCodes.INVALID_CARD_NUMBER,
                    "Invalid card number"
                )
                IConstants.CardPinError.INVALID_CARD_PIN -> RBLResponseModel(
                    RBLErrorCodes.INVALID_CARD_PIN,
                    "Invalid card pin"
                )
                else -> RBLResponseModel(
                    RBLErrorCodes.GENERIC_ERROR,
                    "Something went wrong"
                )
            }
        )
        callback = null
    }

    override fun changePinSuccess() {
        Timber.tag(TAG).d("changePinSuccess")
        // This is the same true payload sent by proceedToOtpVerification and
        // resendOtpSuccessForCardPin. The caller can tell them apart only by which request it
        // made.
        callback?.onSuccess(true)
        callback = null
    }

    override fun genericError(error: IConstants.GenericError?) {
        Timber.tag(TAG).d("genericError: $error")

        // A null error becomes the message "null".
        callback?.onFailure(RBLResponseModel(RBLErrorCodes.GENERIC_ERROR, error.toString()))
        callback = null
    }

    override fun getViewContext(): WeakReference<Context> {
        Timber.tag(TAG).d("getViewContext")
        // The application context is used, so the weak reference cannot keep a screen alive.
        return WeakReference(MTApplication.getInstance().applicationContext)
    }

    override fun hideProgress() {
        Timber.tag(TAG).d("hideProgress")
    }

    override fun isRooted() {
        Timber.tag(TAG).d("isRooted")
        callback?.onFailure(RBLResponseModel(
            RBLErrorCodes.GENERIC_ERROR,
            "Device is rooted. Cannot proceed")
        )
        callback = null
    }

    override fun onSSLPinningFailed() {
        // The pending callback is answered with a generic failure and then cleared.
        Timber.tag(TAG).d("onSSLPinningFailed")
        callback?.onFailure(RBLResponseModel(
            RBLErrorCodes.GENERIC_ERROR,
            "Secure connection could not be established")
        )
        callback = null
    }

    override fun onSessionExpired(message: String?) {
        Timber.tag(TAG).d("onSessionExpired: $message")
    }

    override fun proceedToOtpVerification() {
        Timber.tag(TAG).d("proceedToOtpVerification")
        callback?.onSuccess(true)
        callback = null
    }

    override fun resendOtpSuccessForCardPin() {
        Timber.tag(TAG).d("resendOtpSuccessForCardPin")
        callback?.onSuccess(true)
        callback = null
    }

    override fun showError(message: String?) {
        Timber.tag(TAG).d("showError: $message")

        // The match is case-sensitive. A null message, or any other wording, falls back to
        // GENERIC_ERROR with the message unchanged.
        val errorCode = if (message?.contains("Session expired") == true) {
            RBLErrorCodes.SESSION_EXPIRED
        } else {
            RBLErrorCodes.GENERIC_ERROR
        }

        callback?.onFailure(RBLResponseModel(errorCode, message))
        callback = null
    }

    override fun showProgress() {
        Timber.tag(TAG).d("showProgress")
    }

    /**
     * Initiates the process of changing the PIN for a card.
     *
     * @param cardIndex The index of the card to change the PIN for
     * @param newCardPin The new PIN to set for the card
     * @param callback The method callback to receive the result
     */
    fun changeCardPin(cardIndex: Int, newCardPin: String, callback: RBLMethodCallback) {
        Timber.tag(TAG).d("changeCardPin")
        this.callback = callback
        // The presenter takes the PIN first and the card index second, the reverse of this
        // method's parameter order.
        changeCardPinPresenter.changeCardPin(newCardPin, cardIndex)
    }

    /**
     * Validates the OTP sent for card PIN change operation.
     *
     * @param otp The One Time Password entered by the user
     * @param callback The method callback to receive validation result
     */
    fun validateCardPinChangeOTP(otp: String, callback: RBLMethodCallback) {
        Timber.tag(TAG).d("validateCardPinChangeOTP")
        this.callback = callback
        changeCardPinPresenter.otpValidationForCardPin(otp)
    }

    /**
     * Requests a new OTP to be sent for card PIN change operation.
     * 
     * @param callback The method callback to receive the result of the OTP resend operation
     */
    fun resendCardPinChangeValidationOTP(callback: RBLMethodCallback) {
        Timber.tag(TAG).d("resendCardPinChangeValidationOTP")
        this.callback = callback
        changeCardPinPresenter.resendOtp()
    }
}
