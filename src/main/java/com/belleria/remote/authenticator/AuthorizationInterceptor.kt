package com.belleria.remote.authenticator

import com.belleria.local.provider.LocalDataSource
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.regex.Pattern

/**
 * Interceptor to add the OAuth token to each of the requests.
 */
class AuthorizationInterceptor(val localDataSource: LocalDataSource) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val signedRequest = signedRequest(chain.request())
        return@runBlocking chain.proceed(signedRequest)
    }

    private fun isPreSignedRequest(host: String): Boolean { // S3 pre-signed requests should not have any auth header.
        // matches() must cover the whole host, so any host containing "s3" anywhere is left
        // unsigned.
        val pattern = Pattern.compile(".*s3.*")
        return pattern.matcher(host).matches()
    }

    private suspend fun signedRequest(request: Request): Request {
        val currentTokenFF = localDataSource.getCurrentOAuthTokenFromDb()
        val accessToken = currentTokenFF.await()?.accessToken
        val host = request.url.host
        val isPreSignedRequest = isPreSignedRequest(host)
        val updatedRequest = request.newBuilder()
        // The literal string "null" also counts as no token.
        if (isPreSignedRequest || accessToken == "null" || accessToken == null || accessToken.isEmpty()) {
            return updatedRequest.build()
        }

        // Anything but an explicit false from wasUserLoggedOut() leaves the request unsigned.
        if (localDataSource.wasUserLoggedOut() == false) {
            updatedRequest.header("Authorization", "Bearer $accessToken")
        }

        return updatedRequest.build()
    }
}
