/*
 * Supplies OAuthInterceptor objects for injection by reading a LocalDataSource from the stored
 * provider and passing it to the constructor each time get runs.
 */
package com.belleria.remote.interceptors;

import com.belleria.local.provider.LocalDataSource;

import javax.inject.Provider;

public final class OAuthInterceptor_Factory implements Provider<OAuthInterceptor> {
  private final Provider<LocalDataSource> localDataSourceProvider;

  public OAuthInterceptor_Factory(Provider<LocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public OAuthInterceptor get() {
    return newInstance(localDataSourceProvider.get());
  }

  public static OAuthInterceptor_Factory create(
      Provider<LocalDataSource> localDataSourceProvider) {
    return new OAuthInterceptor_Factory(localDataSourceProvider);
  }

  /**
   * Static route used when a LocalDataSource is already at hand; get delegates here, so both
   * routes build the interceptor the same way.
   */
  public static OAuthInterceptor newInstance(LocalDataSource localDataSource) {
    return new OAuthInterceptor(localDataSource);
  }
}
