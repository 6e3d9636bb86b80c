package com.belleria.onboarding.login.domain

/**
 * Steps of exchanging a mobile number and its OTP for an access token. The names are the ones the
 * verification screen's collector reads: TokenCancelled is the token that was issued.
 */
sealed class TokenGenerationResult {
    /** The request is on its way. */
    object TokenIdle : TokenGenerationResult()
    /** The token was issued and saved: a session can start. */
    object TokenCancelled : TokenGenerationResult()
    object TokenGenerationFailed : TokenGenerationResult()
    /** The server refused the OTP (wrong, expired or too many tries), with its message. */
    data class TokenAccountLocked(val message: String) : TokenGenerationResult()
}
