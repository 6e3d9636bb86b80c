package com.belleria.onboarding.login.domain

import com.belleria.models.state.api.ServerValidationError

/**
 * Results of sending an OTP and of linking a mobile number with it, as VerifyMobileViewModel's
 * handleDomainEvent answers them. The names are the ones its callers use: UnknownFailure is the
 * OTP that went out, Unauthorized the number that was linked.
 */
sealed class LoginFailure {
    /** The OTP could not be sent. */
    object InvalidInput : LoginFailure()
    /** No connection: the screen goes back to idle. */
    object NetworkFailure : LoginFailure()
    /** The request is on its way: earlier errors are cleared. */
    object Timeout : LoginFailure()
    /** The OTP went out. */
    object UnknownFailure : LoginFailure()
    /** The mobile number was verified and linked. */
    object Unauthorized : LoginFailure()
    data class AccountLocked(val message: String) : LoginFailure()
    data class OtpVerificationFailed(val message: String) : LoginFailure()
    data class ServerValidationFailed(val error: ServerValidationError) : LoginFailure()
}
