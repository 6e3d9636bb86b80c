/*
 * Assembles an OkHttpClient from seven collaborators: the logging, app-identity, authorization,
 * user-location, authorization-expiry and content interceptors, plus an OAuthTokenAuthenticator.
 * The constructor only stores their providers. get() resolves all seven and passes them to
 * RemoteModule.INSTANCE.provideOKHttpClient, whose result must be non-null.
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

/**
 * Compared with the five-input client factory in this package, this one also takes an
 * AuthorizationInterceptor and an AuthorizationExpiryInterceptor.
 */
public final class RemoteModule_ProvideOKHttpClientFactory implements Provider<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AppIdentityInterceptor> appIdentityInterceptorProvider;

  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  private final Provider<UserLocationInterceptor> userLocationInterceptorProvider;

  private final Provider<OAuthTokenAuthenticator> oAuthTokenAuthenticatorProvider;

  private final Provider<AuthorizationExpiryInterceptor> expiryInterceptorProvider;

  private final Provider<ContentInterceptor> contentInterceptorProvider;

  /**
   * Each provider is stored as given and none is called yet, so creating the factory builds no
   * interceptor.
   */
  public RemoteModule_ProvideOKHttpClientFactory(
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
    // Each provider is asked once per call, left to right; if one throws, the build stops there,
    // the later providers are not asked, and the module is never reached.
    return provideOKHttpClient(httpLoggingInterceptorProvider.get(), appIdentityInterceptorProvider.get(), authorizationInterceptorProvider.get(), userLocationInterceptorProvider.get(), oAuthTokenAuthenticatorProvider.get(), expiryInterceptorProvider.get(), contentInterceptorProvider.get());
  }

  public static RemoteModule_ProvideOKHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AppIdentityInterceptor> appIdentityInterceptorProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<UserLocationInterceptor> userLocationInterceptorProvider,
      Provider<OAuthTokenAuthenticator> oAuthTokenAuthenticatorProvider,
      Provider<AuthorizationExpiryInterceptor> expiryInterceptorProvider,
      Provider<ContentInterceptor> contentInterceptorProvider) {
    // create() takes the same seven providers in the same order as the constructor and forwards
    // them positionally, so the two lists must stay aligned.
    return new RemoteModule_ProvideOKHttpClientFactory(httpLoggingInterceptorProvider, appIdentityInterceptorProvider, authorizationInterceptorProvider, userLocationInterceptorProvider, oAuthTokenAuthenticatorProvider, expiryInterceptorProvider, contentInterceptorProvider);
  }

  public static OkHttpClient provideOKHttpClient(HttpLoggingInterceptor loggingInterceptor,
      AppIdentityInterceptor identityInterceptor,
      AuthorizationInterceptor authorizationInterceptor,
      UserLocationInterceptor userLocationInterceptor,
      OAuthTokenAuthenticator oAuthTokenAuthenticator,
      AuthorizationExpiryInterceptor expiryInterceptor, ContentInterceptor contentInterceptor) {
    // The parameter names here are shorter than the fields, so identityInterceptor comes from
    // appIdentityInterceptorProvider and expiryInterceptor from expiryInterceptorProvider, but the
    // order is the same; a null client from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideOKHttpClient(loggingInterceptor, identityInterceptor, authorizationInterceptor, userLocationInterceptor, oAuthTokenAuthenticator, expiryInterceptor, contentInterceptor));
  }
}
