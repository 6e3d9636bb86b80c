/*
 * Bridges card-control requests to CardControlPresenter and turns the presenter's view callbacks
 * into one success or failure on an RBLMethodCallback. Each public method stores its callback in
 * the shared field and then asks the presenter to act. The presenter answers through a
 * CardControlView override, which replies once and sets the field back to null. Only one request
 * can be pending, and several overrides only log and leave the callback waiting.
 */
package com.zalridex.belleria.app.flutter.rbl

import android.content.Context
import com.google.gson.Gson
import com.zalridex.belleria.app.application.MTApplication
import com.melveren.models.response.CardManageOption
import com.melveren.models.response.cardcontrol.CardSwitchStatus
import com.melveren.models.response.cardcontrol.EmbosserRestSpendUpdateResponseNew
import com.melveren.presenter.CardControlPresenter
import com.melveren.utils.constants.IConstants
import com.melveren.view.CardControlView
import com.melveren.view.CardControlViewHelper
import java.lang.ref.WeakReference
import timber.log.Timber

class CardControlHelper : CardControlView {
    /**
     * The presenter gets this helper as its view, so results arrive through the overrides below
     * rather than as return values.
     */
    private val cardControlPresenter = CardControlPresenter(this)

    /**
     * Holds the caller of the request in flight. It is cleared after the first reply so a later
     * presenter event cannot answer the same caller twice.
     */
    private var callback: RBLMethodCallback? = null

    companion object {
        private val TAG: String = CardControlHelper::class.java.simpleName
    }

    override fun cardControlError(error: IConstants.CardControlError?) {
        Timber.tag(TAG).d("cardControlError: $error")
        // Null and any error not listed fall through to else and are reported as GENERIC_ERROR
        // with a fixed message.
        val errorModel = when (error) {
            IConstants.CardControlError.CARD_IS_SWITCHED_OFF -> RBLResponseModel(
                RBLErrorCodes.CARD_SWITCHED_OFF,
                "Card is switched off"
            )
            IConstants.CardControlError.INVALID_CARD_NUMBER -> RBLResponseModel(
                RBLErrorCodes.INVALID_CARD_NUMBER,
                "Invalid card number"
            )
            IConstants.CardControlError.INVALID_OTP_LENGTH -> RBLResponseModel(
                RBLErrorCodes.INVALID_OTP_LENGTH,
                "Invalid OTP"
            )
            IConstants.CardControlError.OTP_VALIDATION_FAILED -> RBLResponseModel(
                RBLErrorCodes.OTP_VALIDATION_FAILED,
                "Otp verification failed"
            )
            IConstants.CardControlError.CARD_SWITCH_STATUS_FAIL -> RBLResponseModel(
                RBLErrorCodes.CARD_SWITCH_STATUS_FAIL,
                " Card switch status failed"
            )
            IConstants.CardControlError.INVALID_CASH_LIMIT -> RBLResponseModel(
                RBLErrorCodes.INVALID_CASH_LIMIT,
                "Invalid cash limit"
            )
            IConstants.CardControlError.INVALID_CREDIT_LIMIT -> RBLResponseModel(
                RBLErrorCodes.INVALID_CREDIT_LIMIT,
                "Invalid credit limit"
            )
            else -> RBLResponseModel(
                RBLErrorCodes.GENERIC_ERROR,
                "Something went wrong please try again"
            )
        }
        callback?.onFailure(errorModel)
        callback = null
    }

    override fun genericError(error: IConstants.GenericError?) {
        Timber.tag(TAG).d("genericError: $error")

        // A null error still produces a model, because toString() on null yields the text null.
        callback?.onFailure(RBLResponseModel(RBLErrorCodes.GENERIC_ERROR, error.toString()))
        callback = null
    }

    override fun getViewContext(): WeakReference<Context> {
        Timber.tag(TAG).d("getViewContext")
        // Wraps the application context rather than a screen's context, and builds a new
        // WeakReference on every call.
        return WeakReference(MTApplication.getInstance().applicationContext)
    }

    override fun hideProgress() {
        Timber.tag(TAG).d("hideProgress")
    }

    override fun isRooted() {
        Timber.tag(TAG).d("isRooted")
        callback?.onFailure(
            RBLResponseModel(
                RBLErrorCodes.GENERIC_ERROR,
                "Device is rooted. Cannot proceed"
            )
        )
        callback = null
    }

    override fun onCardSwitchStatusSuccess(status: CardSwitchStatus?) {
        Timber.tag(TAG).d("onCardSwitchStatusSuccess: ${Gson().toJson(status)}")
        callback?.onSuccess(status)
        callback = null
    }

    override fun onEmbosserRestSpendEnquirySuccess(option: CardManageOption?) {
        Timber.tag(TAG).d("onEmbosserRestSpendEnquirySuccess: ${Gson().toJson(option)}")
        callback?.onSuccess(option)
        callback = null
        // Runs after the callback is cleared and whether or not a caller was waiting, so
        // CardControlViewHelper is notified even when no request is pending.
        CardControlViewHelper.notifyCardManageOption(this, option)
    }

    override fun onGetCardSwitchStatusSuccess(option: CardManageOption?) {
        Timber.tag(TAG).d("onGetCardSwitchStatusSuccess: ${Gson().toJson(option)}")
        callback?.onSuccess(option)
        callback = null
    }

    override fun onSSLPinningFailed() {
        // The pending caller is answered with a generic failure and the callback is cleared.
        Timber.tag(TAG).d("onSSLPinningFailed")
        callback?.onFailure(
            RBLResponseModel(
                RBLErrorCodes.GENERIC_ERROR,
                "Secure connection could not be established"
            )
        )
        callback = null
    }

    /**
     * Only logs. The callback stays pending until another override answers it.
     */
    override fun onSessionExpired(message: String?) {
        Timber.tag(TAG).d("onSessionExpired: $message")
    }

    override fun onSetCardLimitSuccess(response: EmbosserRestSpendUpdateResponseNew?) {
        Timber.tag(TAG).d("onSetCardLimitSuccess: ${Gson().toJson(response)}")
        callback?.onSuccess(response)
        callback = null
        CardControlViewHelper.notifySpendLimitUpdate(this, response)
    }

    override fun onSwitchChangeSuccess() {
        Timber.tag(TAG).d("onSwitchChangeSuccess")
        // This success carries no payload, so the caller receives null.
        callback?.onSuccess(null)
        callback = null
    }

    override fun onUpdateSetCardLimitSuccess(message: String?) {
        Timber.tag(TAG).d("onUpdateSetCardLimitSuccess: $message")
        callback?.onSuccess(message)
        callback = null
        CardControlViewHelper.notifyCardMessage(this, message)
    }

    /**
     * Like setCardLimitSuccess and showOTPScreen below, this only logs and leaves the callback
     * pending.
     */
    override fun resendOTPSuccess() {
        Timber.tag(TAG).d("resendOTPSuccess")
    }

    override fun setCardLimitSuccess() {
        Timber.tag(TAG).d("setCardLimitSuccess")
    }

    override fun showError(message: String?) {
        Timber.tag(TAG).d("showError: $message")

        // This is a case-sensitive substring test. For example, "Session expired, log in again"
        // maps to SESSION_EXPIRED. For a null message the ?. call yields null, the comparison with
        // true fails, and GENERIC_ERROR is sent with a null message.
        val errorCode = if (message?.contains("Session expired") == true) {
            RBLErrorCodes.SESSION_EXPIRED
        } else {
            RBLErrorCodes.GENERIC_ERROR
        }

        callback?.onFailure(RBLResponseModel(errorCode, message))
        callback = null
    }

    override fun showOTPScreen() {
        Timber.tag(TAG).d("showOTPScreen")
    }

    override fun showOtpScreen() {
        Timber.tag(TAG).d("showOtpScreen")
        // Notifies CardControlViewHelper but neither answers nor clears the callback, so the
        // request stays pending while an OTP is awaited.
        CardControlViewHelper.notifyCardOtpRequired(this)
    }

    override fun showProgress() {
        Timber.tag(TAG).d("showProgress")
    }

    /**
     * Triggers a request to get the current card control status for the specified card.
     *
     * @param cardIndex The index of the card to get status for
     * @param callback The method callback to receive the result
     */
    fun getCardControlsData(cardIndex: Int, callback: RBLMethodCallback) {
        Timber.tag(TAG).d("getCardControlsData called")
        // Overwrites any callback still pending from an earlier request, and that earlier caller
        // is never answered.
        this.callback = callback
        cardControlPresenter.getCardSwitchStatus(cardIndex)
    }

    /**
     * Validates changes to card controls data such as limits or status.
     *
     * @param cardIndex The index of the card to validate changes for
     * @param cardControlsData The updated card control values to validate
     * @param callback The method callback to receive the result of the validation
     */
    fun validateCardControlChanges(cardIndex: Int, cardControlsData: CardManageOption, callback: RBLMethodCallback) {
        Timber.tag(TAG).d("validateCardControlChanges called")
        // The callback must be set before the presenter call, because the presenter reports back
        // only through the overrides, which read this field.
        this.callback = callback
        cardControlPresenter.validateCardSwitch(cardIndex, cardControlsData)
    }

    /**
     * Applies the given card control changes to the card.
     *
     * @param cardIndex The index of the card to update
     * @param cardControlsData The card control values to apply
     * @param callback The method callback to receive the result of the operation
     */
    fun setCardControlsData(cardIndex: Int, cardControlsData: CardManageOption, callback: RBLMethodCallback) {
        Timber.tag(TAG).d("setCardControlsData called")
        this.callback = callback
        cardControlPresenter.setCardSwitch(cardIndex, cardControlsData)
    }
}
