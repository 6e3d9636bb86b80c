/*
 * Builds the Retrofit instances that use LiveDataCallAdapterFactory or the Perfios XML setup.
 * provideOkHttpClientWithoutReTry starts from the same common builder as RemoteModule, switches
 * off OkHttp's retry on connection failure, then adds the authorization and expiry interceptors in
 * that order. provideRetrofitWithReTryDisabled wraps that client. The Perfios and legacy Retrofit
 * instances take an unmarked OkHttpClient instead.
 */
package com.belleria.remote.di

import com.belleria.remote.authenticator.AuthorizationExpiryInterceptor
import com.belleria.remote.authenticator.AuthorizationInterceptor
import com.belleria.remote.authenticator.OAuthTokenAuthenticator
import com.belleria.remote.interceptors.AppIdentityInterceptor
import com.belleria.remote.interceptors.ContentInterceptor
import com.belleria.remote.interceptors.UserLocationInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * Provides Http/REST Layer client instances
 */
object RemoteModuleLegacy {

    /**
     * Marks the Perfios Retrofit, which has its own base URL and an XML converter. A JSON service
     * injected with it would fail to parse its responses.
     */
    @Retention(AnnotationRetention.BINARY)
    annotation class PerfiosRetrofitClient

    /**
     * Marks the client built with retryOnConnectionFailure(false). A request whose connection
     * fails reaches the caller as an error, rather than being tried again by OkHttp on another
     * route.
     */
    @Retention(AnnotationRetention.BINARY)
    annotation class ReTryDisabledOkHttpClient

    /**
     * Marks the Retrofit wrapping the no-retry client. Its provider's parameter carries
     * ReTryDisabledOkHttpClient, so the two are always used as a pair.
     */
    @Retention(AnnotationRetention.BINARY)
    annotation class ReTryDisabledRetrofitClient

    /**
     * Returns an [OkHttpClient] with [AppIdentityInterceptor].
     */
    @ReTryDisabledOkHttpClient
    fun provideOkHttpClientWithoutReTry(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        appIdentityInterceptor: AppIdentityInterceptor,
        authorizationInterceptor: AuthorizationInterceptor,
        userLocationInterceptor: UserLocationInterceptor,
        oAuthTokenAuthenticator: OAuthTokenAuthenticator,
        expiryInterceptor: AuthorizationExpiryInterceptor,
        contentInterceptor: ContentInterceptor
    ): OkHttpClient = OKHttpClient.getCommonClient(
        httpLoggingInterceptor,
        appIdentityInterceptor,
        userLocationInterceptor,
        oAuthTokenAuthenticator,
        contentInterceptor
    ).retryOnConnectionFailure(false)
        .addInterceptor(authorizationInterceptor)
        .addInterceptor(expiryInterceptor)
        .build()

    /**
     * Returns an [ReTryDisabledRetrofitClient] with [GsonConverterFactory],
     * [ReTryDisabledOkHttpClient] and [LiveDataCallAdapterFactory] where re-try is disabled when
     * connection fails.
     */
    @ReTryDisabledRetrofitClient
    fun provideRetrofitWithReTryDisabled(
        @ReTryDisabledOkHttpClient okHttpClient: OkHttpClient
    ): Retrofit = RetrofitClient.provideRetrofitWithLiveDataAdapter(okHttpClient)

    /**
     * Returns an [Retrofit] instance with [SimpleXmlConverterFactory], for Perfios, and [OkHttpClient].
     */
    @PerfiosRetrofitClient
    fun provideRetrofitForPerfios(okHttpClient: OkHttpClient): Retrofit =
        RetrofitClient.providePerfiosRetroft(okHttpClient)

    /**
     * Returns an [Retrofit] instance with [LiveDataCallAdapterFactory].
     */
    @RetrofitClient.LegacyRetrofitClient
    fun provideLegacyRetrofit(
        okHttpClient: OkHttpClient
    ): Retrofit = RetrofitClient.provideRetrofitWithLiveDataAdapter(okHttpClient)
}
