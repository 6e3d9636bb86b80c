/*
 * Checks the stored OAuth token before each request. When the token has expired and the session is
 * not logged out, it refreshes the token and sends the request with the new bearer token.
 * intercept blocks the calling thread with runBlocking while expiryMonitoringRequest reads the
 * token, session and issue timestamp from the local source. A successful refresh is saved under
 * the old token's auth type and username, and the session is cleared before the request is signed.
 * A failed refresh lets the request go out unchanged.
 */
package com.belleria.remote.authenticator

import com.belleria.local.provider.LocalDataSource
import com.belleria.models.oauth.AuthType
import com.belleria.models.oauth.OAuthToken
import com.belleria.remote.interceptors.AuthorizationValidation
import com.belleria.remote.oauth.OAuthDataSource
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Date

/**
 * Interceptor that refreshes the stored OAuth token once it has expired.
 */
class AuthorizationExpiryInterceptor(
    private val oAuthDataSource: Lazy<OAuthDataSource>,
    private val localSource: Lazy<LocalDataSource>
) : AuthRefreshRepo(), Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val expiryMonitoringRequest = expiryMonitoringRequest(chain.request())
        return@runBlocking chain.proceed(expiryMonitoringRequest)
    }

    private suspend fun expiryMonitoringRequest(request: Request): Request {
        val currentTokenFF = localSource.get().getCurrentOAuthTokenFromDb()
        val storedToken = currentTokenFF.await()
        val session = localSource.get().getSession()
        // A missing session counts as logged in, so a refresh can still happen.
        val isLoggedOut = session.await()?.isLoggedOut ?: false
        // With no stored token there is nothing to refresh, so the request proceeds as it is.
        val currentToken: OAuthToken = storedToken ?: return request.newBuilder().build()

        val tokenExpiryTime = currentToken.expiresIn
        val issuedAt = localSource.get().getTimestamp()
        val currentTime = Date().time
        val isExpired = AuthorizationValidation.isExitingTokenExpired(issuedAt, tokenExpiryTime, currentTime)
        timber.log.Timber.d("Token isExpired:$isExpired isLoggedIn:${!isLoggedOut}")

        // Both conditions are required, so a logged-out user never triggers a refresh.
        if (isExpired && !isLoggedOut) {

            val result = getRefreshedOAuthToken(currentToken.authType, currentToken.refreshToken)
            // Any result other than Resource.Success leaves the request without the refreshed
            // token.
            return when (result) {
                is Resource.Success -> {
                    localSource.get().saveOAuthTokenDetails(
                        currentToken.authType,
                        currentToken.username,
                        result.value
                    )
                    localSource.get().clearSession()
                    signedRequest(request, result.value.accessToken)
                }
                else -> request.newBuilder().build()
            }
        }
        return request.newBuilder().build()
    }

    /**
     * header() replaces any existing Authorization value instead of adding a second one.
     */
    private fun signedRequest(request: Request, accessToken: String?): Request =
        request.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .build()

    private suspend fun getRefreshedOAuthToken(type: AuthType, tokenToRefresh: String?): Resource<OAuthToken> =
        safeApiCall {
            oAuthDataSource.get().refreshCurrentOAuthToken(type, tokenToRefresh)
        }
}
