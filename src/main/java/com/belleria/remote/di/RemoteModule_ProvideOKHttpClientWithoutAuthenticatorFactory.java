/*
 * Assembles a second OkHttpClient from five collaborators, the logging, app-identity,
 * user-location and content interceptors plus an OAuthTokenAuthenticator, through
 * RemoteModule.INSTANCE.provideOKHttpClientWithoutAuthenticator. Unlike the seven-input client, it
 * receives no AuthorizationInterceptor or AuthorizationExpiryInterceptor, though the authenticator
 * is still passed in. get() resolves the five providers on every call and rejects a null client.
 */
package com.belleria.remote.di;

import com.belleria.remote.authenticator.OAuthTokenAuthenticator;
import com.belleria.remote.interceptors.AppIdentityInterceptor;
import com.belleria.remote.interceptors.ContentInterceptor;
import com.belleria.remote.interceptors.UserLocationInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RemoteModule_ProvideOKHttpClientWithoutAuthenticatorFactory implements Provider<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AppIdentityInterceptor> appIdentityInterceptorProvider;

  private final Provider<UserLocationInterceptor> userLocationInterceptorProvider;

  /**
   * Despite the factory's name, this provider is resolved and forwarded to the module like the
   * others.
   */
  private final Provider<OAuthTokenAuthenticator> oAuthTokenAuthenticatorProvider;

  private final Provider<ContentInterceptor> contentInterceptorProvider;

  public RemoteModule_ProvideOKHttpClientWithoutAuthenticatorFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AppIdentityInterceptor> appIdentityInterceptorProvider,
      Provider<UserLocationInterceptor> userLocationInterceptorProvider,
      Provider<OAuthTokenAuthenticator> oAuthTokenAuthenticatorProvider,
      Provider<ContentInterceptor> contentInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.appIdentityInterceptorProvider = appIdentityInterceptorProvider;
    this.userLocationInterceptorProvider = userLocationInterceptorProvider;
    this.oAuthTokenAuthenticatorProvider = oAuthTokenAuthenticatorProvider;
    this.contentInterceptorProvider = contentInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are asked left to right; if one throws, the remaining ones are not called and no
    // client is built.
    return provideOKHttpClientWithoutAuthenticator(httpLoggingInterceptorProvider.get(), appIdentityInterceptorProvider.get(), userLocationInterceptorProvider.get(), oAuthTokenAuthenticatorProvider.get(), contentInterceptorProvider.get());
  }

  public static RemoteModule_ProvideOKHttpClientWithoutAuthenticatorFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AppIdentityInterceptor> appIdentityInterceptorProvider,
      Provider<UserLocationInterceptor> userLocationInterceptorProvider,
      Provider<OAuthTokenAuthenticator> oAuthTokenAuthenticatorProvider,
      Provider<ContentInterceptor> contentInterceptorProvider) {
    return new RemoteModule_ProvideOKHttpClientWithoutAuthenticatorFactory(httpLoggingInterceptorProvider, appIdentityInterceptorProvider, userLocationInterceptorProvider, oAuthTokenAuthenticatorProvider, contentInterceptorProvider);
  }

  public static OkHttpClient provideOKHttpClientWithoutAuthenticator(
      HttpLoggingInterceptor loggingInterceptor, AppIdentityInterceptor identityInterceptor,
      UserLocationInterceptor userLocationInterceptor,
      OAuthTokenAuthenticator oAuthTokenAuthenticator, ContentInterceptor contentInterceptor) {
    // The module method receives the five values positionally in the order declared here, and a
    // null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideOKHttpClientWithoutAuthenticator(loggingInterceptor, identityInterceptor, userLocationInterceptor, oAuthTokenAuthenticator, contentInterceptor));
  }
}
