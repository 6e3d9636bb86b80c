package com.belleria.onboarding.login.domain

import com.belleria.models.oauth.AuthType

/**
 * Outcome of linking an e-mail to the signed-in customer.
 */
sealed class EmailLinkResult {
    object Pending : EmailLinkResult()
    data class EmailLinkedToCustomer(val authType: AuthType) : EmailLinkResult()
    data class FailedToLinkEmail(val authType: AuthType) : EmailLinkResult()
    /** The e-mail belongs to another account; the server's message, if it sent one. */
    data class EmailAlreadyExist(val message: String?) : EmailLinkResult()
}
