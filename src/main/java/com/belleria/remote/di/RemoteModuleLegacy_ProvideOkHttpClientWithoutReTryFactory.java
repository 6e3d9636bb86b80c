/*
 * Supplies an OkHttpClient from RemoteModuleLegacy.provideOkHttpClientWithoutReTry using seven
 * inputs: a logging interceptor, five interceptors for app identity, authorization, user location,
 * authorization expiry and content, and an OAuth token authenticator. These are the same inputs as
 * the Picasso client factory in this document, minus the Android Context. Each input sits behind
 * its own provider. get() reads all of them and routes them through the static method of the same
 * name, so the module method runs afresh on every call and no client is kept.
 */
package com.belleria.remote.di;

import com.belleria.remote.authenticator.AuthorizationExpiryInterceptor;
import com.belleria.remote.authenticator.AuthorizationInterceptor;
import com.belleria.remote.authenticator.OAuthTokenAuthenticator;
import com.belleria.remote.interceptors.AppIdentityInterceptor;
import com.belleria.remote.interceptors.ContentInterceptor;
import com.belleria.remote.interceptors.UserLocationInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RemoteModuleLegacy_ProvideOkHttpClientWithoutReTryFactory implements Provider<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AppIdentityInterceptor> appIdentityInterceptorProvider;

  /**
   * Its value reaches the module as the authorizationHeaderInterceptor argument. Fields and
   * parameters are matched by position, not by name.
   */
  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  private final Provider<UserLocationInterceptor> userLocationInterceptorProvider;

  private final Provider<OAuthTokenAuthenticator> oAuthTokenAuthenticatorProvider;

  /**
   * Its value becomes the authExpiryInterceptor argument.
   */
  private final Provider<AuthorizationExpiryInterceptor> expiryInterceptorProvider;

  private final Provider<ContentInterceptor> contentInterceptorProvider;

  /**
   * Stores the seven providers without reading any of them, so every dependency is left untouched
   * until get() runs.
   */
  public RemoteModuleLegacy_ProvideOkHttpClientWithoutReTryFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AppIdentityInterceptor> appIdentityInterceptorProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<UserLocationInterceptor> userLocationInterceptorProvider,
      Provider<OAuthTokenAuthenticator> oAuthTokenAuthenticatorProvider,
      Provider<AuthorizationExpiryInterceptor> expiryInterceptorProvider,
      Provider<ContentInterceptor> contentInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.appIdentityInterceptorProvider = appIdentityInterceptorProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.userLocationInterceptorProvider = userLocationInterceptorProvider;
    this.oAuthTokenAuthenticatorProvider = oAuthTokenAuthenticatorProvider;
    this.expiryInterceptorProvider = expiryInterceptorProvider;
    this.contentInterceptorProvider = contentInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right. If, say, the user-location provider throws, the
    // authenticator, expiry and content providers are never asked, and no client is built or
    // returned.
    return provideOkHttpClientWithoutReTry(httpLoggingInterceptorProvider.get(), appIdentityInterceptorProvider.get(), authorizationInterceptorProvider.get(), userLocationInterceptorProvider.get(), oAuthTokenAuthenticatorProvider.get(), expiryInterceptorProvider.get(), contentInterceptorProvider.get());
  }

  /**
   * Builds a new factory on each call. Unlike the stateless RSAProvider_Factory, there is no
   * shared instance here, because each factory carries its own set of providers.
   */
  public static RemoteModuleLegacy_ProvideOkHttpClientWithoutReTryFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AppIdentityInterceptor> appIdentityInterceptorProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<UserLocationInterceptor> userLocationInterceptorProvider,
      Provider<OAuthTokenAuthenticator> oAuthTokenAuthenticatorProvider,
      Provider<AuthorizationExpiryInterceptor> expiryInterceptorProvider,
      Provider<ContentInterceptor> contentInterceptorProvider) {
    return new RemoteModuleLegacy_ProvideOkHttpClientWithoutReTryFactory(httpLoggingInterceptorProvider, appIdentityInterceptorProvider, authorizationInterceptorProvider, userLocationInterceptorProvider, oAuthTokenAuthenticatorProvider, expiryInterceptorProvider, contentInterceptorProvider);
  }

  /**
   * Callers that already hold every dependency use this, bypassing the providers. The module's
   * result still passes through Preconditions.checkNotNullFromProvides before it is returned. Parameter order must match
   * the module method's.
   */
  public static OkHttpClient provideOkHttpClientWithoutReTry(
      HttpLoggingInterceptor httpLoggingInterceptor, AppIdentityInterceptor appIdentityInterceptor,
      AuthorizationInterceptor authorizationHeaderInterceptor,
      UserLocationInterceptor userLocationInterceptor,
      OAuthTokenAuthenticator oAuthTokenAuthenticator,
      AuthorizationExpiryInterceptor authExpiryInterceptor,
      ContentInterceptor contentInterceptor) {
    return Preconditions.checkNotNullFromProvides(RemoteModuleLegacy.INSTANCE.provideOkHttpClientWithoutReTry(httpLoggingInterceptor, appIdentityInterceptor, authorizationHeaderInterceptor, userLocationInterceptor, oAuthTokenAuthenticator, authExpiryInterceptor, contentInterceptor));
  }
}
