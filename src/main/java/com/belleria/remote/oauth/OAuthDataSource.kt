/*
 * Wraps the OAuth token service so callers pass only credentials or a refresh token: each method
 * builds a fresh HTTP Basic header from the fixed client name and key, then forwards it with the
 * caller's values. The Deferred variants hand back the raw Response for the caller to check, while
 * the suspend variants return the parsed token directly.
 */
package com.belleria.remote.oauth

import android.util.Base64
import com.belleria.models.oauth.AuthType
import com.belleria.models.oauth.OAuthToken
import kotlinx.coroutines.Deferred
import retrofit2.Response

/**
 * Data Source interacting with the Rest API to fetch data
 */
class OAuthDataSource(private val oAuthRestService: OAuthRestService) {

    private fun getBasicAuth() = getBasicAuthHeader("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")

    private fun getBasicAuthHeader(clientName: String, clientKey: String): String {

        val clientNameAndKey = "$clientName:$clientKey"

        // NO_WRAP keeps the encoded text on one line, because a line break would corrupt the
        // header; for example "abc:xyz" becomes "Basic YWJjOnh5eg==".
        val base64Encoded = Base64.encodeToString(clientNameAndKey.toByteArray(), Base64.NO_WRAP)

        return "Basic $base64Encoded"
    }

    fun getOAuthToken(authType: AuthType, userName: String, password: String): Deferred<Response<OAuthToken>> {
        return oAuthRestService.getOAuthToken(getBasicAuth(), userName = userName, password = password, authType = authType)
    }

    suspend fun getOAuthTokenSuspend(type: AuthType?, userName: String, password: String): OAuthToken {
        return oAuthRestService.getOAuthTokenSuspend(getBasicAuth(), userName = userName, password = password, authType = type)

    }

    suspend fun refreshCurrentOAuthToken(type: AuthType?, refreshToken: String?): OAuthToken{
        return oAuthRestService.refreshCurrentOAuthToken(getBasicAuth(), authType = type?.name, refreshToken = refreshToken)

    }
    fun refreshExistingOAuthToken(authType: AuthType, refreshToken: String): Deferred<Response<OAuthToken>> {
        return oAuthRestService.refreshExistingOAuthToken(getBasicAuth(), authType = authType, refreshToken = refreshToken)
    }
}
