/*
 * Supplies AppIdentityInterceptor objects for injection: get takes an Android Context and a
 * LocalDataSource from their providers and passes both to the interceptor's constructor.
 */
package com.belleria.remote.interceptors;

import android.content.Context;

import com.belleria.local.provider.LocalDataSource;

import javax.inject.Provider;

public final class AppIdentityInterceptor_Factory implements Provider<AppIdentityInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  public AppIdentityInterceptor_Factory(Provider<Context> contextProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public AppIdentityInterceptor get() {
    // The context provider is queried before the local data source provider, and both are asked
    // again on every call, so no interceptor is kept here.
    return newInstance(contextProvider.get(), localDataSourceProvider.get());
  }

  public static AppIdentityInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    return new AppIdentityInterceptor_Factory(contextProvider, localDataSourceProvider);
  }

  public static AppIdentityInterceptor newInstance(Context context,
      LocalDataSource localDataSource) {
    // The arguments follow the constructor's order, context first and local data source second.
    return new AppIdentityInterceptor(context, localDataSource);
  }
}
