/*
 * Holds the email and ID token from a Google sign-in; both default to empty strings, and either
 * may be null.
 */
package com.belleria.remote.authenticator.provider

data class GoogleResult(
    val email: String? = "",
    val accessToken: String? = ""
)
