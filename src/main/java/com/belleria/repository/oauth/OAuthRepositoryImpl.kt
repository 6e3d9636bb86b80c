/*
 * Manages the OAuth token and logout, mostly through two anonymous NetworkBoundResource subclasses
 * that supply the fetch, cache and save hooks and are returned as flows. Login fetches from the
 * API only when the stored token is missing or expired, and on success it clears the session
 * before storing the new token. Logout always calls the API and stores nothing. The test helpers
 * work on the in-memory oAuthToken, so they do nothing until getOAuthToken() has loaded it.
 */
package com.belleria.repository.oauth

import com.belleria.local.provider.LocalDataSource
import com.belleria.models.oauth.AuthType
import com.belleria.models.oauth.Logout
import com.belleria.models.oauth.OAuthToken
import com.belleria.remote.interceptors.AuthorizationValidation
import com.belleria.remote.logout.LogoutRestDataSource
import com.belleria.remote.oauth.OAuthDataSource
import com.belleria.repository.base.NetworkBoundResource
import com.belleria.repository.base.Resource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import retrofit2.Response
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date

class OAuthRepositoryImpl(
    private val oAuthDataSource: OAuthDataSource,
    private val logoutRestDataSource: LogoutRestDataSource,
    val localDataSource: LocalDataSource
) : OAuthRepository {

    /**
     * Set only by getOAuthToken(), and read by the three test helpers below, each of which skips
     * its write while this is null.
     */
    var oAuthToken: OAuthToken? = null

    override suspend fun getOAuthToken(
        authType: AuthType,
        userName: String,
        password: String
    ): Flow<Resource<OAuthToken>> {

        // The response passes through processResponse unchanged, so the token emitted is the one
        // the API returned.
        return object : NetworkBoundResource<OAuthToken>() {
            override fun processResponse(response: OAuthToken): OAuthToken {
                return response
            }

            override suspend fun saveApiResponse(item: OAuthToken?) {
                when (item) {
                    null -> return
                    else -> {
                        // Clearing first means the new token replaces the previous session rather
                        // than sitting beside it. A null item returns early and leaves storage as
                        // it was.
                        localDataSource.clearSession()
                        localDataSource.saveOAuthTokenDetails(authType, userName, item)
                    }
                }
            }

            override suspend fun loadCachedResponseFromStorage(): OAuthToken? {
                return localDataSource.getCurrentOAuthTokenFromDb().await()
            }

            /**
             * The cached data argument is ignored. The decision rests only on the expiry check,
             * which re-reads storage itself.
             */
            override fun shouldFetchFromApi(data: OAuthToken?): Boolean {
                // This hook is not suspending, so runBlocking is used to call the suspend check,
                // blocking the calling thread until the database read completes.
                return runBlocking {
                    wasOAuthTokenExpired()
                }
            }

            override fun createApiCallAsync(): Deferred<Response<OAuthToken>> {
                return oAuthDataSource.getOAuthToken(authType, userName, password)
            }

            override fun shouldSaveToStorage(): Boolean {
                return true
            }
        }.asFlow()
    }

    override suspend fun getOAuthType(): String? {
        return localDataSource.getSessionString()
    }

    override suspend fun getRefreshedOAuthToken(type: AuthType, refreshToken: String): OAuthToken {
        return oAuthDataSource.refreshCurrentOAuthToken(type, refreshToken)
    }

    override suspend fun logoutCustomerFromApp(): Flow<Resource<Logout>> {
        // The cached value is always an empty Logout and shouldFetchFromApi always returns true,
        // so every collection calls the logout endpoint. saveApiResponse is empty, so nothing is
        // written even though shouldSaveToStorage returns true.
        return object : NetworkBoundResource<Logout>() {
            override fun processResponse(response: Logout): Logout {
                return response
            }

            override suspend fun saveApiResponse(item: Logout?) {
                // No API response to save
            }

            override suspend fun loadCachedResponseFromStorage(): Logout {
                return Logout()
            }

            override fun shouldFetchFromApi(data: Logout?): Boolean {
                return true
            }

            override fun createApiCallAsync(): Deferred<Response<Logout>> {
                return logoutRestDataSource.logoutCustomerFromApp()
            }

            override fun shouldSaveToStorage(): Boolean {
                return true
            }
        }.asFlow()
    }

    /**
     * Writes the in-memory copy back to storage unchanged, under a fixed test user name.
     */
    override suspend fun restoreAccessTokenTest(type: AuthType) {
        oAuthToken?.let {
            Timber.d("restoreAccessToken:%s", it.expiresIn)
            localDataSource.saveOAuthTokenDetails(type, "tester@app.example", it)
        }
    }

    /**
     * Stores a copy of the in-memory token with expiresIn forced to 100 and all other fields kept,
     * then clears the session. The clear runs even when oAuthToken is null.
     */
    override suspend fun updateAccessTokenExpiryTest(type: AuthType) {

        // create parser instance
        val parser = SimpleDateFormat("dd/MM/yyyy hh:mm:ss")
        parser.parse("23/03/2021 18:00:00")

        oAuthToken?.let {
            val updatedToken = OAuthToken(
                accessToken = it.accessToken,
                refreshToken = it.refreshToken,
                tokenType = it.tokenType,
                expiresIn = 100,
                scope = it.scope
            )
            Timber.d("updateAccessToken:%s", updatedToken.expiresIn)
            localDataSource.saveOAuthTokenDetails(type, "tester@app.example", updatedToken)
        }
        localDataSource.clearSession()
    }

    /**
     * Stores a copy whose access token is a fixed placeholder, while the refresh token, type,
     * expiry and scope are kept from the in-memory token.
     */
    override suspend fun updateAccessTokenTest(type: AuthType) {
        oAuthToken?.let {
            val updatedToken = OAuthToken(
                accessToken = "random_access_token",
                refreshToken = it.refreshToken,
                tokenType = it.tokenType,
                expiresIn = it.expiresIn,
                scope = it.scope
            )
            Timber.d("updateAccessToken:%s", updatedToken.expiresIn)
            localDataSource.saveOAuthTokenDetails(type, "tester@app.example", updatedToken)
        }
    }

    /**
     * Primary responsibility is to tell whether the current access token is expired or not.
     * A missing token counts as expired.
     */
    override suspend fun wasOAuthTokenExpired(): Boolean {
        // Storage is read on every call, and neither this value nor oAuthToken is cached here.
        val token = localDataSource.getCurrentOAuthTokenFromDb().await()
        Timber.d("wasOAuthTokenExpired:${token?.expiresIn}")

        return if (token != null) {
            val expiresInFromToken = token.expiresIn
            // The result rests on three values: the timestamp kept by LocalDataSource, the token's
            // expiresIn, and the current time in epoch milliseconds from Date().time.
            AuthorizationValidation.isExitingTokenExpired(
                localDataSource.getTimestamp(),
                expiresInFromToken,
                Date().time
            )
        } else return true
    }

    /**
     * Primary responsibility is to return latest from [LocalDataSource.getCurrentOAuthTokenFromDb]
     * and keep it in [oAuthToken].
     */
    override suspend fun getOAuthToken(): OAuthToken {
        // Refreshes the in-memory copy that the test helpers read from. With no stored token an
        // empty one is returned, as UserAuthEntity.toOAuthToken does for incomplete rows.
        oAuthToken = localDataSource.getCurrentOAuthTokenFromDb().await()
        Timber.d("oAuthToken:%s", oAuthToken?.expiresIn)
        return oAuthToken ?: OAuthToken()
    }

}
