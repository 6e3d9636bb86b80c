package com.belleria.remote.authenticator

import android.content.Context
import com.belleria.local.provider.LocalDataSource
import com.belleria.models.oauth.AuthType
import com.belleria.models.oauth.OAuthToken
import com.belleria.models.state.api.AppLogoutEvent
import com.belleria.remote.authenticator.provider.FacebookProvider
import com.belleria.remote.authenticator.provider.GoogleProvider
import com.belleria.remote.logout.AuthenticationListener
import com.belleria.remote.oauth.OAuthDataSource
import dagger.Lazy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.net.HttpURLConnection

/**
 * This custom authenticator signs a request again with a refreshed or regenerated
 * OAuth token when a 401 error is received.
 *
 * There are some scenarios when it returns null
 *
 * 1. The request has already been retried once
 * 2. No OAuth token is saved locally while refreshing it
 * 3. Regenerating the token for an "/oauth/token" request fails
 *
 */
class OAuthTokenAuthenticator(
    val context: Context,
    private val oAuthDataSource: Lazy<OAuthDataSource>,
    val localDataSource: Lazy<LocalDataSource>,
    private val authenticationListener: AuthenticationListener
) : AuthRefreshRepo(), Authenticator {

    /**
     * Logs failures from jobs launched in this scope, which would otherwise go uncaught.
     */
    private val handler =
        CoroutineExceptionHandler { _, e -> Timber.e("OAuthTokenAuthenticator:Caught ->$e") }

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + handler)

    private val refreshLock = Mutex()

    override fun authenticate(route: Route?, response: Response): Request? {
        Timber.d("Retry Count:" + getRetryCount(response))
        Timber.d("URL :" + response.request.url)
        return when {
            // Redirects also add to the chain, so a 401 reached after a redirect is not retried
            // either. Returning null makes OkHttp hand the 401 to the caller.
            getRetryCount(response) > 0 -> {
                // Only the first failed attempt is retried
                null
            }
            else -> {
                createSignedRequest(response)
            }
        }
    }

    /**
     * Case 1: If the 401 response is not for an "/oauth/token" request, then the saved token is refreshed,
     * stored locally and added to the request.
     * Case 2: If the 401 response is for an "/oauth/token" request, then the credentials are taken by auth type
     * and the token is regenerated.
     * a) If Gmail, then get the account detail using [GoogleProvider.getDetailsForLastSignedInAccount],
     * falling back to [GoogleProvider.getSilentLoginAccountDetails].
     * b) If Facebook, then get the access token using [FacebookProvider.getDetailsForLastSignedInAccount].
     * c) If no credentials are found, the user is logged out through [AuthenticationListener.onSessionExpired]
     * unless that already happened.
     * Any other response gives back a copy of the original request.
     */
    private fun createSignedRequest(response: Response): Request? =
        runBlocking(Dispatchers.IO) {
            val localSource = localDataSource.get()
            val requestURL = response.request.url.toString()
            if (response.code != HttpURLConnection.HTTP_UNAUTHORIZED) {
                Timber.d("Got error while fetching token2")
                // For any code other than 401, the same request is sent once more without changes.
                response.request.newBuilder().build()
            } else if (!requestURL.contains("/oauth/token")) {
                /**
                 * Only in case the request url is not "oauth/token" it would get here.
                 */
                Timber.d("Got 401 trying again")

                // With no saved token there is nothing to refresh, so null ends the retry.
                refreshLock.withLock {
                val currentAccessToken = localSource.getCurrentOAuthTokenFromDb().await()
                    ?: return@runBlocking null

                val oldToken = currentAccessToken


                val oAuthTokenResponse = getRefreshedOAuthToken(
                    oldToken.authType, oldToken.refreshToken
                )
                when (oAuthTokenResponse) {
                    is Resource.Success -> {
                        /**
                         * Save the refreshed token locally before signing the request again.
                         */
                        Timber.d("Got correct Access code")
                        val newOAuthToken = oAuthTokenResponse.value
                        localSource.saveOAuthTokenDetails(
                            oldToken.authType, oldToken.username, newOAuthToken
                        )
                        // The refreshed token is stored before the session is cleared and the
                        // request re-signed, so later requests read the new token.
                        localSource.clearSession()
                        signedRequest(response.request, newOAuthToken.accessToken)
                    }
                    else -> {
                        Timber.d("Got error trying again $oAuthTokenResponse")
                        // A failed refresh resends the unchanged request. If that also gets a 401,
                        // the retry count stops any further attempt.
                        response.request.newBuilder().build()
                    }
                }
                }
            } else {
                val tokenToRefresh = localSource.getCurrentOAuthTokenFromDb().await()
                Timber.d("Auth Type :${tokenToRefresh?.authType}")
                // Phone and unknown auth types leave both values empty, so they always take the
                // logout branch.
                var userName: String? = ""
                var passWord: String? = ""

                when (tokenToRefresh?.authType) {
                    AuthType.GMAIL -> {
                        val googleUserDetails = GoogleProvider(context).getDetailsForLastSignedInAccount()
                        userName = googleUserDetails.email
                        passWord = googleUserDetails.accessToken
                        if (userName.isNullOrEmpty() || passWord.isNullOrEmpty()) {
                            // Fall back to a silent login when the last signed-in account is incomplete
                            val silentLoginAccountDetails =
                                GoogleProvider(context).getSilentLoginAccountDetails()
                            userName = silentLoginAccountDetails.email
                            passWord = silentLoginAccountDetails.accessToken
                        }
                    }
                    AuthType.FACEBOOK -> {
                        val facebookAccessToken = FacebookProvider(context).getDetailsForLastSignedInAccount()
                        // For Facebook the username comes from the stored token, and only the
                        // access token comes from the provider.
                        userName = tokenToRefresh?.username
                        passWord = facebookAccessToken.accessToken
                    }
                    else -> {
                        Timber.d("AuthType Phone")
                    }
                }

                // Regeneration is skipped when either value is missing.
                when (userName.isNullOrEmpty() || passWord.isNullOrEmpty()) {
                    true -> {
                        /**
                         * No credentials are available, so the user is logged out unless
                         * that already happened.
                         */
                        val wasUserLoggedOut = localSource.wasUserLoggedOut()
                        Timber.i("**********LOGOUT: wasUserLoggedOut::${wasUserLoggedOut}")
                        // Logout is only triggered if the stored flag says it has not happened
                        // already, so repeated 401s do not log out twice.
                        if (!localSource.wasUserLoggedOut()) {
                            makeUserLogoutFromApp()
                        }
                        // The request is resent with a "cause" header. A second 401 then has a
                        // retry count of 1, so no further attempt is made.
                        response.request.newBuilder()
                            .header("cause", "otp_expired").build()
                    }
                    else -> {
                        Timber.d("Trying to get auth token again")
                        when (val tokenResponse = regenerateOAuthToken(
                            tokenToRefresh?.authType, userName.orEmpty(), passWord.orEmpty()
                        )) {
                            is Resource.Success -> {
                                val tokenResponseBody = tokenResponse.value
                                syncNewTokenWithLocallySavedToken(
                                    localSource, tokenToRefresh, tokenResponseBody
                                )
                                signedRequest(response.request, tokenResponseBody.accessToken)
                            }
                            else -> {
                                Timber.d("Got error while fetching token1")
                                // Null here means OkHttp returns the original 401 to the caller.
                                null
                            }
                        }
                    }
                }
            }
        }

    private suspend fun getRefreshedOAuthToken(
        oauthType: AuthType?, refreshTokenFromStorage: String?
    ) = safeApiCall {
        oAuthDataSource.get()
            .refreshCurrentOAuthToken(oauthType, refreshTokenFromStorage)
    }

    /**
     * OkHttp links each follow-up response to the one before it through priorResponse, so the
     * chain length is the number of earlier attempts. A first 401 has no prior response and counts
     * 0. A 401 on the single retry counts 1.
     */
    private fun getRetryCount(response: Response): Int {
        var result = 0
        var countedResponse: Response? = response.priorResponse
        while (countedResponse != null) {
            result++
            countedResponse = countedResponse.priorResponse
        }
        return result
    }

    private fun isRequestWithAccessToken(response: Response): Boolean {
        val header = response.request.header("Authorization")
        return header != null && header.startsWith("Bearer")
    }

    /**
     * The listener is told first, then an AppLogoutEvent is posted on the default EventBus.
     */
    private suspend fun makeUserLogoutFromApp() {
        Timber.i("**********LOGOUT: make user logout from app **********")
        authenticationListener.onSessionExpired()
        EventBus.getDefault().post(AppLogoutEvent())
    }

    private suspend fun regenerateOAuthToken(
        oauthType: AuthType?, userName: String, passWord: String
    ) = safeApiCall {
        oAuthDataSource.get()
            .getOAuthTokenSuspend(oauthType, userName, passWord)
    }

    /**
     * header() replaces any Authorization value already on the request rather than adding a second
     * one.
     */
    private fun signedRequest(request: Request, accessToken: String?): Request =
        request.newBuilder()
            .header(
                "Authorization",
                "Bearer $accessToken"
            ).build()

    private suspend fun syncNewTokenWithLocallySavedToken(
        localSource: LocalDataSource, existingOAuthToken: OAuthToken?, newTokenResponse: OAuthToken
    ) {
        // The save runs in the authenticator's own SupervisorJob scope. A failure there goes to
        // the handler, and join still returns, so the regenerated token is attached even if
        // storing it failed.
        scope.launch {
            // With no saved token there is nothing to merge into, but the session is still
            // cleared.
            existingOAuthToken?.apply {
                localSource.saveOAuthTokenDetails(
                    authType, username, newTokenResponse
                )
            }
            localSource.clearSession()
        }.join()
    }
}
