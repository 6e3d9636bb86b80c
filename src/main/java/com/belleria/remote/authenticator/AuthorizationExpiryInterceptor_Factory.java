/*
 * Creates AuthorizationExpiryInterceptor instances for injection: create() builds the factory and
 * newInstance() builds the interceptor itself. get() wraps both providers in DoubleCheck.lazy
 * rather than calling them. OAuthDataSource and LocalDataSource are therefore resolved only when
 * the interceptor first asks for them, and are then reused by that Lazy.
 */
package com.belleria.remote.authenticator;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.oauth.OAuthDataSource;

import javax.inject.Provider;

public final class AuthorizationExpiryInterceptor_Factory implements Provider<AuthorizationExpiryInterceptor> {
  private final Provider<OAuthDataSource> oAuthDataSourceProvider;

  private final Provider<LocalDataSource> localSourceProvider;

  public AuthorizationExpiryInterceptor_Factory(Provider<OAuthDataSource> oAuthDataSourceProvider,
      Provider<LocalDataSource> localSourceProvider) {
    this.oAuthDataSourceProvider = oAuthDataSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public AuthorizationExpiryInterceptor get() {
    // A new pair of Lazy wrappers is made per get(), so two interceptors do not share a cached
    // value.
    return newInstance(dagger.internal.DoubleCheck.lazy(oAuthDataSourceProvider), dagger.internal.DoubleCheck.lazy(localSourceProvider));
  }

  public static AuthorizationExpiryInterceptor_Factory create(
      Provider<OAuthDataSource> oAuthDataSourceProvider,
      Provider<LocalDataSource> localSourceProvider) {
    return new AuthorizationExpiryInterceptor_Factory(oAuthDataSourceProvider, localSourceProvider);
  }

  public static AuthorizationExpiryInterceptor newInstance(
      dagger.Lazy<OAuthDataSource> oAuthDataSource,
      dagger.Lazy<LocalDataSource> localSource) {
    return new AuthorizationExpiryInterceptor(oAuthDataSource, localSource);
  }
}
