/*
 * Creates AuthorizationInterceptor for injection. get() fetches a LocalDataSource eagerly and
 * passes it to newInstance, which constructs a new interceptor each time; create() only wraps the
 * provider.
 */
package com.belleria.remote.authenticator;

import com.belleria.local.provider.LocalDataSource;

import javax.inject.Provider;

public final class AuthorizationInterceptor_Factory implements Provider<AuthorizationInterceptor> {
  private final Provider<LocalDataSource> localDataSourceProvider;

  public AuthorizationInterceptor_Factory(Provider<LocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // Unlike the expiry interceptor's factory, this factory resolves the data source at
    // construction instead of deferring it.
    return newInstance(localDataSourceProvider.get());
  }

  public static AuthorizationInterceptor_Factory create(
      Provider<LocalDataSource> localDataSourceProvider) {
    return new AuthorizationInterceptor_Factory(localDataSourceProvider);
  }

  public static AuthorizationInterceptor newInstance(LocalDataSource localDataSource) {
    return new AuthorizationInterceptor(localDataSource);
  }
}
