/*
 * Supplies the OkHttpClient that PicassoModule builds from eight inputs: a Context, a logging
 * interceptor, five interceptors for app identity, authorization, user location, authorization
 * expiry and content, and an OAuth token authenticator. The factory keeps one provider per input
 * and reads all eight only when get() runs. It then forwards them to the static
 * providePicassoOkHttpClient, which calls the module singleton and refuses a null result. No
 * client is cached here, so each get() call runs the module method again.
 */
package com.belleria.remote.di;

import android.content.Context;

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

public final class PicassoModule_ProvidePicassoOkHttpClientFactory implements Provider<OkHttpClient> {
  /**
   * It is held only to pass to the module, and this class never uses the Context itself.
   */
  private final Provider<Context> contextProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AppIdentityInterceptor> appIdentityInterceptorProvider;

  /**
   * Its value reaches the module as the authorizationHeaderInterceptor argument. Values bind to
   * parameters by position, not by name.
   */
  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  private final Provider<UserLocationInterceptor> userLocationInterceptorProvider;

  private final Provider<OAuthTokenAuthenticator> oAuthTokenAuthenticatorProvider;

  /**
   * Its value becomes the authExpiryInterceptor argument, despite the different name.
   */
  private final Provider<AuthorizationExpiryInterceptor> expiryInterceptorProvider;

  private final Provider<ContentInterceptor> contentInterceptorProvider;

  /**
   * Only stores the providers and resolves none of them, so any dependency failure is deferred to
   * get().
   */
  public PicassoModule_ProvidePicassoOkHttpClientFactory(Provider<Context> contextProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AppIdentityInterceptor> appIdentityInterceptorProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<UserLocationInterceptor> userLocationInterceptorProvider,
      Provider<OAuthTokenAuthenticator> oAuthTokenAuthenticatorProvider,
      Provider<AuthorizationExpiryInterceptor> expiryInterceptorProvider,
      Provider<ContentInterceptor> contentInterceptorProvider) {
    this.contextProvider = contextProvider;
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
    // Java evaluates arguments left to right, so the providers are read in parameter order. For
    // example, if the authorization provider throws, the user-location, authenticator, expiry and
    // content providers are never asked and no client is built.
    return providePicassoOkHttpClient(contextProvider.get(), httpLoggingInterceptorProvider.get(), appIdentityInterceptorProvider.get(), authorizationInterceptorProvider.get(), userLocationInterceptorProvider.get(), oAuthTokenAuthenticatorProvider.get(), expiryInterceptorProvider.get(), contentInterceptorProvider.get());
  }

  /**
   * Static entry point for wiring; each call makes a new factory object holding the given
   * providers.
   */
  public static PicassoModule_ProvidePicassoOkHttpClientFactory create(Provider<Context> contextProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AppIdentityInterceptor> appIdentityInterceptorProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<UserLocationInterceptor> userLocationInterceptorProvider,
      Provider<OAuthTokenAuthenticator> oAuthTokenAuthenticatorProvider,
      Provider<AuthorizationExpiryInterceptor> expiryInterceptorProvider,
      Provider<ContentInterceptor> contentInterceptorProvider) {
    return new PicassoModule_ProvidePicassoOkHttpClientFactory(contextProvider, httpLoggingInterceptorProvider, appIdentityInterceptorProvider, authorizationInterceptorProvider, userLocationInterceptorProvider, oAuthTokenAuthenticatorProvider, expiryInterceptorProvider, contentInterceptorProvider);
  }

  /**
   * Direct entry point for callers that already hold all eight values. It invokes
   * PicassoModule.INSTANCE and applies checkNotNullFromProvides, which throws NullPointerException
   * when the module returns null.
   */
  public static OkHttpClient providePicassoOkHttpClient(Context context,
      HttpLoggingInterceptor httpLoggingInterceptor, AppIdentityInterceptor appIdentityInterceptor,
      AuthorizationInterceptor authorizationHeaderInterceptor,
      UserLocationInterceptor userLocationInterceptor,
      OAuthTokenAuthenticator oAuthTokenAuthenticator,
      AuthorizationExpiryInterceptor authExpiryInterceptor,
      ContentInterceptor contentInterceptor) {
    return Preconditions.checkNotNullFromProvides(PicassoModule.INSTANCE.providePicassoOkHttpClient(context, httpLoggingInterceptor, appIdentityInterceptor, authorizationHeaderInterceptor, userLocationInterceptor, oAuthTokenAuthenticator, authExpiryInterceptor, contentInterceptor));
  }
}
