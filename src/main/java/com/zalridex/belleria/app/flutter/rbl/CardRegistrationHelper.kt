/*
 * Runs card registration through MyCardRegistrationPresenter and maps the presenter's view
 * callbacks onto one RBLMethodCallback held in a shared field. Request methods store the callback
 * and then call the presenter, and the override that fires answers the caller once and clears the
 * field. The exceptions are onSessionExpired and the progress hooks, which only log. showError
 * matches the error text against known phrases to pick an RBLErrorCodes value. isUserRegistered is
 * a direct query that never touches the callback.
 */
package com.zalridex.belleria.app.flutter.rbl

import android.content.Context
import com.zalridex.belleria.app.application.MTApplication
import com.melveren.models.request.registration.CardRegistration
import com.melveren.presenter.MyCardRegistrationPresenter
import com.melveren.presenter.MyCardSdk
import com.melveren.utils.constants.IConstants
import com.melveren.view.MyCardRegistrationView
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Implementation of [MyCardRegistrationView] to handle card registration operations
 * using the RBL SDK.
 */
class CardRegistrationHelper : MyCardRegistrationView {
    companion object {
        private val TAG: String = CardRegistrationHelper::class.java.simpleName
    }

    /**
     * Holds a single pending caller. A second request before a reply replaces it, and the first
     * caller is never answered.
     */
    private var callback: RBLMethodCallback? = null
    private val registrationPresenter = MyCardRegistrationPresenter(this)

    override fun deviceLimitExceed(message: String?) {
        Timber.tag(TAG).d("deviceLimitExceeded: $message")
        // The message passes through unchanged, using the three-argument model form with null as
        // the last argument.
        val errorModel = RBLResponseModel(
            RBLErrorCodes.DEVICE_LIMIT_EXCEEDED,
            message,
            null
        )
        callback?.onFailure(errorModel)
        callback = null
    }

    override fun genericError(error: IConstants.GenericError?) {
        Timber.tag(TAG).d("genericError: $error")

        // A null error becomes the text null through toString().
        callback?.onFailure(RBLResponseModel(RBLErrorCodes.GENERIC_ERROR, error.toString()))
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
        callback?.onFailure(
            RBLResponseModel(
                RBLErrorCodes.GENERIC_ERROR,
                "Device is rooted. Cannot proceed"
            )
        )
        callback = null
    }

    override fun onSSLPinningFailed() {
        Timber.tag(TAG).d("onSSLPinningFailed")
        callback?.onFailure(
            RBLResponseModel(
                RBLErrorCodes.GENERIC_ERROR,
                "Secure connection could not be established"
            )
        )
        callback = null
    }

    override fun onSessionExpired(message: String?) {
        Timber.tag(TAG).d("onSessionExpired: $message")
    }

    override fun proceedToDeviceVerification() {
        Timber.tag(TAG).d("proceedToDeviceVerification")
        // This is reported through onSuccess, not onFailure, so callers must check the code in the
        // model to tell it apart from the plain true sent by resendOtpSuccess.
        callback?.onSuccess(RBLResponseModel(RBLErrorCodes.DEVICE_BINDING_REQUIRED))
        callback = null
    }

    override fun resendOtpSuccess() {
        Timber.tag(TAG).d("resendOtpSuccess")
        callback?.onSuccess(true)
        callback = null
    }

    override fun showError(message: String?) {
        Timber.tag(TAG).d("showError: $message")
        var errorCode = RBLErrorCodes.GENERIC_ERROR
        var errorMessage = message

        // The first matching branch wins, and each test is a literal, case-sensitive substring
        // match. For example, "Please enter OTP" gives INVALID_OTP with the text replaced by
        // "Invalid OTP", while "OTP Validation Failure" gives INVALID_OTP and keeps the original
        // text. A null message, or text matching nothing, stays GENERIC_ERROR with the original
        // message.
        when {
            message?.contains("Invalid Credit Card expiry details. Give it a retry.") == true -> {
                errorCode = RBLErrorCodes.INVALID_CARD_EXPIRY_DETAILS
            }
            message?.contains("Check details and try again") == true -> {
                errorCode = RBLErrorCodes.INVALID_CARD_NUMBER
            }
            message?.contains("That's an invalid date of birth. Give it a retry.") == true -> {
                errorCode = RBLErrorCodes.INVALID_DOB
            }
            message?.contains("INVALID_OTP") == true -> {
                errorCode = RBLErrorCodes.INVALID_OTP
                errorMessage = "Invalid OTP"
            }
            message?.contains("Please enter OTP") == true -> {
                errorCode = RBLErrorCodes.INVALID_OTP
                errorMessage = "Invalid OTP"
            }
            message?.contains("OTP Validation Failure") == true -> {
                errorCode = RBLErrorCodes.INVALID_OTP
            }
            // Keeps GENERIC_ERROR and only shortens the message.
            message?.contains("Invalid input provided in request..") == true -> {
                errorMessage = "Invalid input"
            }
            message?.contains("Session expired") == true -> {
                errorCode = RBLErrorCodes.SESSION_EXPIRED
            }
        }

        callback?.onFailure(RBLResponseModel(errorCode, errorMessage))
        callback = null
    }

    override fun showProgress() {
        Timber.tag(TAG).d("showProgress")
    }

    /**
     * Checks if the user has already been registered for the RBL card.
     *
     * @return Boolean indicating whether the user is registered
     */
    fun isUserRegistered(): Boolean {
        Timber.tag(TAG).d("isUserRegistered called")
        // Answers directly from MyCardSdk and neither sets nor clears the pending callback.
        return MyCardSdk.isUserRegistered()
    }

    /**
     * Register user with card details
     *
     * @param cardNumber The card number
     * @param dateOfBirth The date of birth
     * @param expiryMonth The expiry month
     * @param expiryYear The expiry year
     * @param callback The callback to receive the result
     */
    fun registerCardUser(
        cardNumber: String,
        dateOfBirth: String,
        expiryMonth: String,
        expiryYear: String,
        callback: RBLMethodCallback
    ) {
        Timber.tag(TAG).d("registerCardUser called")
        // Set before the presenter call so that whichever override the presenter triggers finds
        // this caller.
        this.callback = callback

        // Copies the four strings as given, with no format check here before the presenter
        // receives them.
        val cardRegistration = CardRegistration()
        cardRegistration.cardNumber = cardNumber
        cardRegistration.dob = dateOfBirth
        cardRegistration.expiryMonth = expiryMonth
        cardRegistration.expiryYear = expiryYear

        registrationPresenter.registerWithCardDetails(cardRegistration)
    }

    /**
     * Force register the user.
     *
     * @param callback The callback to receive the result
     */
    fun forceRegisterUser(callback: RBLMethodCallback) {
        Timber.tag(TAG).d("forceRegisterUser called")
        this.callback = callback
        // The reply to this request arrives through the overrides, like any other request.
        registrationPresenter.forceRegistration(false)
    }

    /**
     * Resend registration OTP.
     *
     * @param callback The callback to receive the result
     */
    fun resendRegistrationOTP(callback: RBLMethodCallback) {
        Timber.tag(TAG).d("resendRegistrationOTP called")
        this.callback = callback
        registrationPresenter.resendRegistrationOTP(false)
    }
}
