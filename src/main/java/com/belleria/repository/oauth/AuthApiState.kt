/*
 * Lists the states an authentication request reports: in progress, done, account locked, or
 * failed.
 */
package com.belleria.repository.oauth

sealed class AuthApiState {

    object GeneratingToken : AuthApiState()
    object TokenGenerated : AuthApiState()
    data class AccountLocked(val message: String) : AuthApiState()
    object TokenGenerationFailed : AuthApiState()

}
