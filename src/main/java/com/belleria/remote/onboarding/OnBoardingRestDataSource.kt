/*
 * Builds request bodies for the phone and email linking steps of onboarding and passes each one
 * straight to OnBoardingRestService, returning the unawaited Deferred response. The two OTP send
 * calls differ only in endpoint: both tag the body with the PH_VERIFICATION purpose and
 * Secret.smsRetriever. saveCustomerConsent forwards the caller's object unchanged.
 */
package com.belleria.remote.onboarding

import com.belleria.models.customerdata.CustomerConsent
import com.belleria.models.oauth.AuthType
import com.belleria.models.onboarding.EmailLinking
import com.belleria.models.onboarding.PhoneLinking
import com.belleria.models.onboarding.PhoneUpdate
import com.belleria.secrets.Secret
import kotlinx.coroutines.Deferred
import retrofit2.Response

/**
 * Data Source interacting with the Rest API to fetch data
 */
class OnBoardingRestDataSource(private val onBoardingRestService: OnBoardingRestService) {

    //PH CALL
    fun sendOTPToMobileNumberForAuthentication(mobileNumber: String): Deferred<Response<PhoneLinking>> =
        onBoardingRestService.sendOTPToMobileNumberForSignUp(
            PhoneLinking(
                phone = mobileNumber,
                purpose = "PH_VERIFICATION",
                smsRetriever = Secret.smsRetriever
            )
        )

    /**
     * Same body as the authentication send above, but posted to the customer-scoped send path.
     */
    fun sendOTPToMobileNumberForLinking(mobileNumber: String): Deferred<Response<PhoneLinking>> =
        onBoardingRestService.sendOTPToMobileNumberForLinking(
            PhoneLinking(
                phone = mobileNumber,
                purpose = "PH_VERIFICATION",
                smsRetriever = Secret.smsRetriever
            )
        )

    /**
     * Packs the login credentials into an EmailLinking body rather than form fields, unlike the
     * OAuth token requests.
     */
    fun updateEmailForMobileSignedUpCustomer(
        authType: AuthType,
        userName: String,
        password: String
    ): Deferred<Response<EmailLinking>> =
        onBoardingRestService.updateEmailForMobileSignedUpCustomer(
            EmailLinking(
                username = userName,
                password = password,
                authType = authType
            )
        )

    /**
     * Posts only the phone number, with no OTP, to the same update_mobile endpoint that
     * verifyOTPAndLinkMobileNumber uses.
     */
    fun updatePhoneNumberForEmailSignedUpCustomer(mobileNumber: String): Deferred<Response<PhoneUpdate>> =
        onBoardingRestService.verifyOTPAndLinkMobileNumber(
            PhoneLinking(
                phone = mobileNumber
            )
        )

    /**
     * Only the phone number and the OTP are set on the body. purpose and smsRetriever are left
     * unset here.
     */
    fun verifyOTPAndLinkMobileNumber(
        mobileNumber: String,
        otp: String
    ): Deferred<Response<PhoneUpdate>> =
        onBoardingRestService.verifyOTPAndLinkMobileNumber(
            PhoneLinking(
                phone = mobileNumber,
                otp = otp
            )
        )

    fun saveCustomerConsent(customerConsent: CustomerConsent): Deferred<Response<CustomerConsent>> =
        onBoardingRestService.saveCustomerConsent(customerConsent)
}
