/*
 * Declares the token operations the auth use case relies on: getting a token by credentials as a
 * resource flow, reading the stored token and its type, refreshing, checking expiry, and logging
 * out.
 */
package com.belleria.repository.oauth

import com.belleria.models.oauth.AuthType
import com.belleria.models.oauth.Logout
import com.belleria.models.oauth.OAuthToken
import com.belleria.repository.base.Resource
import kotlinx.coroutines.flow.Flow

interface OAuthRepository {

    suspend fun getOAuthToken(
        type: AuthType,
        userName: String,
        accessTokenOROtpAsPassword: String
    ): Flow<Resource<OAuthToken>>

    suspend fun logoutCustomerFromApp(): Flow<Resource<Logout>>
    /**
     * This overload takes no arguments and returns the token directly rather than through a flow.
     */
    suspend fun getOAuthToken(): OAuthToken
    suspend fun getRefreshedOAuthToken(type: AuthType, refreshToken: String): OAuthToken
    suspend fun getOAuthType(): String?

    suspend fun wasOAuthTokenExpired(): Boolean
    suspend fun updateAccessTokenTest(type: AuthType)
    suspend fun restoreAccessTokenTest(type: AuthType)
    suspend fun updateAccessTokenExpiryTest(type: AuthType)
}
