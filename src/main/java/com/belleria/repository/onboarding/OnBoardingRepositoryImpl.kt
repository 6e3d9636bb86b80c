/*
 * Wraps each onboarding REST call (customer consent, OTP sending, email or phone updates, OTP
 * verification) in an anonymous NetworkBoundResource and returns its asFlow(). Each object
 * supplies the deferred Retrofit call in createApiCallAsync, a fallback value in
 * loadCachedResponseFromStorage, a save hook and processResponse, and every processResponse
 * returns the response unchanged. Only updatePhoneNumberForEmailSignedUpCustomer reads or writes
 * localDataSource. The other methods build their fallback from an empty model or the argument and
 * save nothing. Apart from the two injected data sources, no state is shared between calls.
 */
package com.belleria.repository.onboarding

import com.belleria.local.provider.LocalDataSource
import com.belleria.models.customerdata.CustomerConsent
import com.belleria.models.oauth.AuthType
import com.belleria.models.onboarding.EmailLinking
import com.belleria.models.onboarding.PhoneLinking
import com.belleria.models.onboarding.PhoneUpdate
import com.belleria.remote.onboarding.OnBoardingRestDataSource
import com.belleria.repository.base.NetworkBoundResource
import com.belleria.repository.base.Resource
import kotlinx.coroutines.Deferred
import retrofit2.Response
import timber.log.Timber

class OnBoardingRepositoryImpl(
    val onBoardingRestDataSource: OnBoardingRestDataSource,
    val localDataSource: LocalDataSource
) : OnBoardingRepository {

    /**
     * Storage is switched off here and saveApiResponse is empty, so the consent response is never
     * persisted. The fallback is a freshly built empty CustomerConsent.
     */
    override suspend fun saveCustomerConsent(customerConsent: CustomerConsent) =
        object : NetworkBoundResource<CustomerConsent>() {
            override fun createApiCallAsync(): Deferred<Response<CustomerConsent>> {
                return onBoardingRestDataSource.saveCustomerConsent(customerConsent)
            }

            override fun shouldSaveToStorage() = false

            override suspend fun loadCachedResponseFromStorage(): CustomerConsent {
                return CustomerConsent()
            }

            override suspend fun saveApiResponse(apiResponse: CustomerConsent?) {

            }

            override fun processResponse(response: CustomerConsent): CustomerConsent {
                return response
            }

        }.asFlow()

    /**
     * This method does not override shouldSaveToStorage, so the base class default applies, but
     * the empty saveApiResponse stores nothing either way. The fallback rebuilds a PhoneLinking
     * from the mobileNumber argument instead of reading storage.
     */
    override suspend fun sendOTPToMobileNumberForAuthentication(mobileNumber: String) =
        object : NetworkBoundResource<PhoneLinking>() {
            override fun createApiCallAsync(): Deferred<Response<PhoneLinking>> {
                return onBoardingRestDataSource.sendOTPToMobileNumberForAuthentication(mobileNumber)
            }

            override suspend fun loadCachedResponseFromStorage(): PhoneLinking {
                return PhoneLinking(mobileNumber)
            }

            override suspend fun saveApiResponse(phoneLinking: PhoneLinking?) {
            }

            override fun processResponse(response: PhoneLinking): PhoneLinking {
                return response
            }
        }.asFlow()

    /**
     * Same shape as sendOTPToMobileNumberForAuthentication; only the REST endpoint on
     * onBoardingRestDataSource differs.
     */
    override suspend fun sendOTPToMobileNumberForLinking(mobileNumber: String) =
        object : NetworkBoundResource<PhoneLinking>() {
            override fun createApiCallAsync(): Deferred<Response<PhoneLinking>> {
                return onBoardingRestDataSource.sendOTPToMobileNumberForLinking(mobileNumber)
            }

            override suspend fun loadCachedResponseFromStorage(): PhoneLinking {
                return PhoneLinking(mobileNumber)
            }

            override suspend fun saveApiResponse(linking: PhoneLinking?) {
            }

            override fun processResponse(response: PhoneLinking): PhoneLinking = response

        }.asFlow()

    /**
     * authType, userName and password are forwarded unchanged to the data source. Storage is off
     * and the fallback is an empty EmailLinking.
     */
    override suspend fun updateEmailForMobileSignedUpCustomer(
        authType: AuthType,
        userName: String,
        password: String
    ) = object : NetworkBoundResource<EmailLinking>() {
        override fun createApiCallAsync(): Deferred<Response<EmailLinking>> {
            return onBoardingRestDataSource.updateEmailForMobileSignedUpCustomer(
                authType,
                userName,
                password
            )
        }

        override fun shouldSaveToStorage(): Boolean {
            return false
        }

        override suspend fun loadCachedResponseFromStorage(): EmailLinking = EmailLinking()

        override suspend fun saveApiResponse(linking: EmailLinking?) {}

        override fun processResponse(response: EmailLinking): EmailLinking = response

    }.asFlow()

    override suspend fun updatePhoneNumberForEmailSignedUpCustomer(
        mobileNumber: String
    ) = object : NetworkBoundResource<PhoneUpdate>() {
        override fun createApiCallAsync(): Deferred<Response<PhoneUpdate>> {
            return onBoardingRestDataSource.updatePhoneNumberForEmailSignedUpCustomer(mobileNumber)
        }

        // This is the only resource here that opts into storage, so its saveApiResponse is the one
        // whose writes matter.
        override fun shouldSaveToStorage(): Boolean {
            return true
        }

        // Returns whatever status saveApiResponse last stored through savePhoneEmailStatus. The
        // nullable return type allows for nothing having been saved yet.
        override suspend fun loadCachedResponseFromStorage(): PhoneUpdate? {
            return localDataSource.getPhoneEmailStatus().also {
                Timber.d("loadCachedResponseFromStorage:$it")
            }
        }

        override suspend fun saveApiResponse(linking: PhoneUpdate?) {
            Timber.d("save api response :$linking")
            // The session phone number comes from the method argument, so it is saved even when
            // the response body is null. The status is stored only for a non-null body.
            localDataSource.saveSessionPhoneNumber(mobileNumber)
            linking?.let {
                localDataSource.savePhoneEmailStatus(it)
            }
        }

        override fun processResponse(response: PhoneUpdate): PhoneUpdate = response

    }.asFlow()

    override suspend fun verifyOTPAndLinkMobileNumber(
        mobileNumber: String,
        otp: String
    ) =
        object : NetworkBoundResource<PhoneUpdate>() {
            override fun createApiCallAsync(): Deferred<Response<PhoneUpdate>> {
                return onBoardingRestDataSource.verifyOTPAndLinkMobileNumber(mobileNumber, otp)
            }

            // The fallback is an empty PhoneUpdate, not the status stored by
            // updatePhoneNumberForEmailSignedUpCustomer, and saveApiResponse writes nothing, so a
            // verified link is not persisted here.
            override suspend fun loadCachedResponseFromStorage(): PhoneUpdate = PhoneUpdate()

            override suspend fun saveApiResponse(linking: PhoneUpdate?) {
            }

            override fun processResponse(response: PhoneUpdate): PhoneUpdate = response
        }.asFlow()
}
