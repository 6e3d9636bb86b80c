/*
 * Builds the networking graph: one logging interceptor, two OkHttp clients grown from the shared
 * builder returned by OKHttpClient.getCommonClient, Retrofit instances on top of them through
 * RetrofitClient's coroutine adapter, and service proxies made by retrofit.create. The two clients
 * differ only in that provideOKHttpClient appends AuthorizationInterceptor and then
 * AuthorizationExpiryInterceptor, and OkHttp runs application interceptors in the order they are
 * added. Each client must exist before the Retrofit that wraps it, and that Retrofit must exist
 * before the services created from it. OAuthRestService is the only service whose parameter
 * carries RefreshTokenRetrofitClient, so it is built on the client that lacks those two
 * interceptors. GoogleProvider and FacebookProvider are constructed from the context alone, and
 * HttpResourceLoader comes from its getInstance.
 */
package com.belleria.remote.di

import android.content.Context
import com.belleria.remote.authenticator.AuthorizationExpiryInterceptor
import com.belleria.remote.authenticator.AuthorizationInterceptor
import com.belleria.remote.authenticator.OAuthTokenAuthenticator
import com.belleria.remote.authenticator.provider.FacebookProvider
import com.belleria.remote.authenticator.provider.GoogleProvider
import com.belleria.remote.config.ConfigRestService
import com.belleria.remote.customerdata.CustomerRestService
import com.belleria.remote.customerprofile.CustomerProfileRestService
import com.belleria.remote.device.DeviceInfoRestService
import com.belleria.remote.docpickup.DocPickupSchedulerRestService
import com.belleria.remote.interceptors.AppIdentityInterceptor
import com.belleria.remote.interceptors.ContentInterceptor
import com.belleria.remote.interceptors.UserLocationInterceptor
import com.belleria.remote.invite.InviteRestService
import com.belleria.remote.loanapply.LoanApplyRestService
import com.belleria.remote.logout.LogoutRestService
import com.belleria.remote.oauth.OAuthRestService
import com.belleria.remote.onboarding.OnBoardingRestService
import com.belleria.remote.pincode.PinCodeRestService
import com.belleria.remote.qualification.QualificationRestService
import com.belleria.remote.support.HttpResourceLoader
import com.belleria.remote.support.SupportRestService
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * Provides Http/REST Layer service instances
 */
object RemoteModule {

    /**
     * Returns an instance of [HttpLoggingInterceptor] for RestApi with logging turned off.
     */
    fun provideHttpInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        // With NONE, no request or response lines are written. The same instance is handed to
        // HttpResourceLoader and to every client built with it, so raising this level here changes
        // logging for all of them at once.
        level = HttpLoggingInterceptor.Level.NONE
    }

    /**
     * Returns an [HttpResourceLoader] instance to get
     * HTTP resources.
     */
    fun provideHttpResourceLoader(
        context: Context,
        loggingInterceptor: HttpLoggingInterceptor
    ): HttpResourceLoader = HttpResourceLoader.getInstance(context, loggingInterceptor)

    /**
     * Returns an [GoogleProvider] instance.
     */
    fun provideGoogleSignInProvider(
        context: Context,
        scope: CoroutineScope
    ): GoogleProvider = GoogleProvider(context)

    /**
     * Returns an [FacebookProvider] instance.
     */
    fun provideFacebookProvider(
        context: Context,
        scope: CoroutineScope
    ): FacebookProvider = FacebookProvider(context)

    /**
     * Pairs the OkHttpClient from provideOKHttpClientWithoutAuthenticator with the parameter of
     * provideRetrofit. That client gets the common interceptors but never AuthorizationInterceptor
     * or AuthorizationExpiryInterceptor. BINARY retention keeps the marker in the class file but
     * hides it from runtime reflection, so only tools that read class files or sources can match
     * on it.
     */
    @Retention(AnnotationRetention.BINARY)
    annotation class RefreshTokenOKHttpsClient

    /**
     * Links provideRetrofit to the parameter of provideOAuthService. This keeps the OAuth service
     * on the client without the two authorization interceptors, while every other service here
     * takes an unmarked Retrofit.
     */
    @Retention(AnnotationRetention.BINARY)
    annotation class RefreshTokenRetrofitClient

    /**
     * Returns an [OkHttpClient] with [AppIdentityInterceptor].
     */
    @RefreshTokenOKHttpsClient
    fun provideOKHttpClientWithoutAuthenticator(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        appIdentityInterceptor: AppIdentityInterceptor,
        userLocationInterceptor: UserLocationInterceptor,
        oAuthTokenAuthenticator: OAuthTokenAuthenticator,
        contentInterceptor: ContentInterceptor
    ): OkHttpClient = OKHttpClient.getCommonClient(
        httpLoggingInterceptor,
        appIdentityInterceptor,
        userLocationInterceptor,
        oAuthTokenAuthenticator,
        contentInterceptor
    ).build()

    /**
     * Returns an [OkHttpClient] with [AppIdentityInterceptor].
     */
    fun provideOKHttpClient(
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
    ).addInterceptor(authorizationInterceptor)
        .addInterceptor(expiryInterceptor)
        .build()

    /**
     * Returns an [Retrofit] instance with [GsonConverterFactory],
     * [OKHttpClient] and [CoroutineCallAdapterFactory].
     */
    fun provideSimpleRetrofit(okHttpClient: OkHttpClient): Retrofit =
        RetrofitClient.provideRetrofitWithCoroutineAdapter(okHttpClient)


    /**
     * Returns an [Retrofit] instance with [GsonConverterFactory],
     * [RefreshTokenOKHttpsClient] and [CoroutineCallAdapterFactory].
     */
    @RefreshTokenRetrofitClient
    fun provideRetrofit(
        @RefreshTokenOKHttpsClient okHttpClient: OkHttpClient
    ): Retrofit = RetrofitClient.provideRetrofitWithCoroutineAdapter(okHttpClient)

    /**
     * Returns an [ConfigRestService] instance for retrofit.
     */
    fun provideConfigRestService(
        retrofit: Retrofit
    ): ConfigRestService = retrofit.create(ConfigRestService::class.java)

    /**
     * Returns an [OnBoardingRestService] instance for retrofit.
     */
    fun provideOnBoardingRestService(
        retrofit: Retrofit
    ): OnBoardingRestService = retrofit.create(OnBoardingRestService::class.java)

    /**
     * Returns an [OAuthRestService] instance for retrofit.
     */
    fun provideOAuthService(
        @RefreshTokenRetrofitClient retrofit: Retrofit
    ): OAuthRestService = retrofit.create(OAuthRestService::class.java)

    /**
     * Returns an [LogoutRestService] instance for retrofit.
     */
    fun provideLogoutService(
        retrofit: Retrofit
    ): LogoutRestService = retrofit.create(LogoutRestService::class.java)

    /**
     * Returns an [PinCodeRestService] instance for retrofit.
     */
    fun providePinCodeRestService(
        retrofit: Retrofit
    ): PinCodeRestService = retrofit.create(PinCodeRestService::class.java)

    /**
     * Returns an [SupportRestService] instance for retrofit.
     */
    fun provideSupportRestService(
        retrofit: Retrofit
    ): SupportRestService = retrofit.create(SupportRestService::class.java)


    /**
     * Returns an [InviteRestService] instance for retrofit.
     */
    fun providesInviteRestService(
        retrofit: Retrofit
    ): InviteRestService = retrofit.create(InviteRestService::class.java)

    /**
     * Returns an [CustomerRestService] instance for retrofit.
     */
    fun provideCustomerDataService(
        retrofit: Retrofit
    ): CustomerRestService = retrofit.create(CustomerRestService::class.java)

    /**
     * Returns an [QualificationRestService] instance for retrofit.
     */
    fun provideQualificationRestService(
        retrofit: Retrofit
    ): QualificationRestService = retrofit.create(QualificationRestService::class.java)

    /**
     * Returns an [DeviceInfoRestService] instance for retrofit.
     */
    fun providesDeviceInfoRestService(
        retrofit: Retrofit
    ): DeviceInfoRestService = retrofit.create(DeviceInfoRestService::class.java)

    /**
     * Returns an [DocPickupSchedulerRestService] instance for retrofit.
     */
    fun provideDocPickupSchedulerRestService(
        retrofit: Retrofit
    ): DocPickupSchedulerRestService =
        retrofit.create(DocPickupSchedulerRestService::class.java)

    /**
     * Returns an [LoanApplyRestService] instance for retrofit.
     */
    fun provideLoanApplyRestService(
        retrofit: Retrofit
    ): LoanApplyRestService = retrofit.create(LoanApplyRestService::class.java)

    /**
     * Returns an [CustomerProfileRestService] instance for retrofit.
     */
    fun provideCustomerProfileRestService(
        retrofit: Retrofit
    ): CustomerProfileRestService = retrofit.create(CustomerProfileRestService::class.java)
}
