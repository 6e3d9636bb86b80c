package com.belleria.onboarding.login.domain

import com.belleria.models.onboarding.PhoneUpdate
import com.belleria.models.state.api.ServerValidationError

/**
 * Steps of giving the mobile number of a customer who signed up with e-mail.
 */
sealed class LoginEvent {
    object Initial : LoginEvent()
    /** The update could not be sent. */
    object Started : LoginEvent()
    /** The number must be verified with an OTP first. */
    object NeedToVerifyPhoneNumber : LoginEvent()
    data class FailedBecauseOfServerValidation(val error: ServerValidationError) : LoginEvent()
    data class PhoneNumberUpdated(val phoneUpdate: PhoneUpdate?) : LoginEvent()
}
