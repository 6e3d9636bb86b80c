package com.belleria.onboarding.login.domain

import com.belleria.models.oauth.AuthType

/**
 * Where a social sign-in or an e-mail link stands, as the onboarding and link-email screens show it.
 */
sealed class AuthState {
    object Idle : AuthState()
    data class AuthorizationFailed(val authType: AuthType) : AuthState()
    data class AccountLocked(val message: String) : AuthState()
}
