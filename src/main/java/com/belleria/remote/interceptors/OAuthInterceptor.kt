/*
 * OkHttp interceptor that reads the current OAuth token from the local database for each request.
 * It adds a bearer header only to ordinary API calls. After the response arrives, it starts a
 * background call to refreshExistingExpiredToken when the token is judged expired or the server
 * answers 401. Token-endpoint requests, marked by the AppOAuthRequest header, never get the bearer
 * header and never start that call.
 */
package com.belleria.remote.interceptors

import android.text.TextUtils
import com.belleria.local.provider.LocalDataSource
import com.belleria.models.oauth.OAuthToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.util.Date
import java.util.regex.Pattern

class OAuthInterceptor(val localDataSource: LocalDataSource) : Interceptor {

  private fun addAuthorizationHeader(builder: Request.Builder, token: String) {
    Timber.d("addAuthorizationHeader")
    builder.header("Authorization", "Bearer $token")
  }

  /**
   * Any host containing s3 anywhere counts as pre-signed and gets no bearer token.
   */
  private fun isPreSignedRequest(host: String): Boolean {
    val p = Pattern.compile(".*s3.*")
    return p.matcher(host).matches()
  }

  private suspend fun refreshExistingExpiredToken() {
    coroutineScope {
      Timber.d("refreshExistingExpiredToken")
    }
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val original = chain.request()

    // Any non-empty value of the AppOAuthRequest header marks the request as a token request.
    val isOAuthRequest = !TextUtils.isEmpty(original.header("AppOAuthRequest"))
    val builder = original.newBuilder()
    var oAuthToken = ""
    var expiresIn = 0L
    // isExpired starts as true, so with no stored token the request is treated as expired.
    var isExpired = true

    var currentOAuthToken: OAuthToken?
    runBlocking {
      currentOAuthToken = localDataSource.getCurrentOAuthTokenFromDb().await()
      currentOAuthToken?.let {
        oAuthToken = it.accessToken ?: ""
        expiresIn = it.expiresIn
        isExpired = AuthorizationValidation.isExitingTokenExpired(localDataSource.getTimestamp(), expiresIn, Date().time)
      }
    }

    val isConfigRequest = isPreSignedRequest(original.url.host)

    Timber.d("isOAuthRequest:$isOAuthRequest isConfigRequest:$isConfigRequest isExpired:$isExpired")

    // The bearer header is added only when all three hold: the request is not a token request, a
    // token exists, and the host does not match s3.
    if (!isOAuthRequest && oAuthToken.isNotEmpty() && !isConfigRequest) {
      addAuthorizationHeader(builder, oAuthToken)
    }

    val request = builder.build()
    val response = chain.proceed(request)

    val responseCode = response.code

    // The launch runs in a new IO scope and is not awaited. The response is returned exactly as
    // received.
    if (isExpired || responseCode == 401) {
      if (!isOAuthRequest) {
        CoroutineScope(Dispatchers.IO).launch {
          refreshExistingExpiredToken()
        }
      }
    }

    return response
  }
}
