/*
 * Maps the onboarding calls to Retrofit POST endpoints. Each sends its model as the request body
 * and returns a Deferred of the full Response, so the caller can inspect the status before reading
 * the body.
 */
package com.belleria.remote.onboarding

import com.belleria.models.customerdata.CustomerConsent
import com.belleria.models.onboarding.EmailLinking
import com.belleria.models.onboarding.PhoneLinking
import com.belleria.models.onboarding.PhoneUpdate
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/*
* Declares the API you want to use in the endpoints ot the Rest API ot the Retrofit service.
*/
interface OnBoardingRestService {
    @POST("/v1/otp/send")
    fun sendOTPToMobileNumberForSignUp(@Body phoneLinking: PhoneLinking): Deferred<Response<PhoneLinking>>

    @POST("/v1/customer/otp/send")
    fun sendOTPToMobileNumberForLinking(@Body phoneLinking: PhoneLinking): Deferred<Response<PhoneLinking>>

    @POST("/customer/update_email")
    fun updateEmailForMobileSignedUpCustomer(@Body emailLinking: EmailLinking): Deferred<Response<EmailLinking>>

    @POST("/customer/update_mobile")
    fun verifyOTPAndLinkMobileNumber(@Body phoneLinking: PhoneLinking): Deferred<Response<PhoneUpdate>>

    /**
     * Without a leading slash this path resolves against the base URL's own path, while the
     * slash-prefixed paths above resolve from the host root.
     */
    @POST("customer/consent")
    fun saveCustomerConsent(@Body customerConsent: CustomerConsent): Deferred<Response<CustomerConsent>>
}
