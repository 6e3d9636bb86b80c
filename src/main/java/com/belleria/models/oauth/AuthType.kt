/*
 * Names the authentication kinds stored by OAuthToken and EmailLinking, including UNKNOWN.
 */
package com.belleria.models.oauth

enum class AuthType {
    OTP,
    GMAIL,
    FACEBOOK,
    UNKNOWN
}
