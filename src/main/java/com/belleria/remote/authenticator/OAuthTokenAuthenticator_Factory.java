/*
 * Builds OAuthTokenAuthenticator for injection. get() resolves Context and AuthenticationListener
 * at once but passes OAuthDataSource and LocalDataSource as DoubleCheck.lazy wrappers. Those two
 * are fetched only when the authenticator first calls get on them, and are then kept by that
 * wrapper. create() wraps the four providers in a factory, and newInstance() constructs the
 * authenticator from ready arguments.
 */
package com.belleria.remote.authenticator;

import android.content.Context;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.logout.AuthenticationListener;
import com.belleria.remote.oauth.OAuthDataSource;

import javax.inject.Provider;

public final class OAuthTokenAuthenticator_Factory implements Provider<OAuthTokenAuthenticator> {
  private final Provider<Context> contextProvider;

  private final Provider<OAuthDataSource> oAuthDataSourceProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<AuthenticationListener> authenticationListenerProvider;

  public OAuthTokenAuthenticator_Factory(Provider<Context> contextProvider,
      Provider<OAuthDataSource> oAuthDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<AuthenticationListener> authenticationListenerProvider) {
    this.contextProvider = contextProvider;
    this.oAuthDataSourceProvider = oAuthDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.authenticationListenerProvider = authenticationListenerProvider;
  }

  @Override
  public OAuthTokenAuthenticator get() {
    // contextProvider is asked first and the listener provider last, after both lazy wrappers are
    // made; building a wrapper does not call its provider.
    return newInstance(contextProvider.get(), dagger.internal.DoubleCheck.lazy(oAuthDataSourceProvider), dagger.internal.DoubleCheck.lazy(localDataSourceProvider), authenticationListenerProvider.get());
  }

  public static OAuthTokenAuthenticator_Factory create(Provider<Context> contextProvider,
      Provider<OAuthDataSource> oAuthDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<AuthenticationListener> authenticationListenerProvider) {
    return new OAuthTokenAuthenticator_Factory(contextProvider, oAuthDataSourceProvider, localDataSourceProvider, authenticationListenerProvider);
  }

  /**
   * No null checks are made here; the arguments pass straight to the constructor.
   */
  public static OAuthTokenAuthenticator newInstance(Context context,
      dagger.Lazy<OAuthDataSource> oAuthDataSource, dagger.Lazy<LocalDataSource> localDataSource,
      AuthenticationListener authenticationListener) {
    return new OAuthTokenAuthenticator(context, oAuthDataSource, localDataSource, authenticationListener);
  }
}
