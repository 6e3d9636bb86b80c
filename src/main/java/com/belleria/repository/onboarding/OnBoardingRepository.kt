/*
 * Declares onboarding calls that link a phone number or email to a customer and save consent.
 * Every call returns a Flow of Resource, so callers read a status and result the same way as with
 * token requests.
 */
package com.belleria.repository.onboarding

import com.belleria.models.customerdata.CustomerConsent
import com.belleria.models.oauth.AuthType
import com.belleria.models.onboarding.EmailLinking
import com.belleria.models.onboarding.PhoneLinking
import com.belleria.models.onboarding.PhoneUpdate
import com.belleria.repository.base.Resource
import kotlinx.coroutines.flow.Flow

interface OnBoardingRepository{

    suspend fun sendOTPToMobileNumberForLinking(mobileNumber:String):Flow<Resource<PhoneLinking>>
    suspend fun verifyOTPAndLinkMobileNumber(mobileNumber:String,otp:String):Flow<Resource<PhoneUpdate>>
    /**
     * Unlike the phone calls, this one also takes an AuthType along with the email and OTP.
     */
    suspend fun updateEmailForMobileSignedUpCustomer(type:AuthType,email:String,otp:String):Flow<Resource<EmailLinking>>
    suspend fun sendOTPToMobileNumberForAuthentication(mobileNumber: String): Flow<Resource<PhoneLinking>>
    suspend fun saveCustomerConsent(customerConsent:CustomerConsent): Flow<Resource<CustomerConsent>>
    suspend fun updatePhoneNumberForEmailSignedUpCustomer(mobileNumber: String):Flow<Resource<PhoneUpdate>>

}
