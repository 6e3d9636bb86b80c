/*
 * Builds the OkHttp setup shared by clients: timeouts, the token authenticator and four
 * interceptors. It returns the unbuilt Builder so a caller can add a cache or more interceptors
 * before build().
 */
package com.belleria.remote.di

import com.belleria.remote.authenticator.OAuthTokenAuthenticator
import com.belleria.remote.interceptors.AppIdentityInterceptor
import com.belleria.remote.interceptors.ContentInterceptor
import com.belleria.remote.interceptors.UserLocationInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object OKHttpClient {

    fun getCommonClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        appIdentityInterceptor: AppIdentityInterceptor,
        userLocationInterceptor: UserLocationInterceptor,
        oAuthTokenAuthenticator: OAuthTokenAuthenticator,
        contentInterceptor: ContentInterceptor
    ): OkHttpClient.Builder {
        // Interceptors run in the order added, so logging records a request after
        // contentInterceptor's changes but before appIdentity and userLocation add theirs.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .authenticator(oAuthTokenAuthenticator)
            .addInterceptor(contentInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(appIdentityInterceptor)
            .addInterceptor(userLocationInterceptor)
    }
}
