/*
 * Supplies UserLocationInterceptor objects for injection; each get call obtains a LocalDataSource
 * from the stored provider and constructs a new interceptor around it.
 */
package com.belleria.remote.interceptors;

import com.belleria.local.provider.LocalDataSource;

import javax.inject.Provider;

public final class UserLocationInterceptor_Factory implements Provider<UserLocationInterceptor> {
  private final Provider<LocalDataSource> localDataSourceProvider;

  public UserLocationInterceptor_Factory(Provider<LocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public UserLocationInterceptor get() {
    // No instance is kept, so two get calls yield two interceptors, though they may share one
    // LocalDataSource if its provider returns the same object.
    return newInstance(localDataSourceProvider.get());
  }

  public static UserLocationInterceptor_Factory create(
      Provider<LocalDataSource> localDataSourceProvider) {
    return new UserLocationInterceptor_Factory(localDataSourceProvider);
  }

  public static UserLocationInterceptor newInstance(LocalDataSource localDataSource) {
    return new UserLocationInterceptor(localDataSource);
  }
}
