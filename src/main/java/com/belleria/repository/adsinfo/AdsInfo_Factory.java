/*
 * Builds AdsInfo objects from an Android Context, the app's coroutine dispatchers and a
 * LocalDataSource. The three providers are stored at construction and resolved in that order on
 * each get call. get passes the results to newInstance and returns a new AdsInfo every time.
 */
package com.belleria.repository.adsinfo;

import android.content.Context;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.repository.base.AppDispatchers;

import javax.inject.Provider;

public final class AdsInfo_Factory implements Provider<AdsInfo> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  public AdsInfo_Factory(Provider<Context> contextProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public AdsInfo get() {
    // The providers are read only here, so a dependency that fails to resolve shows up when get is
    // called, not when the factory is created.
    return newInstance(contextProvider.get(), appDispatchersProvider.get(), localDataSourceProvider.get());
  }

  public static AdsInfo_Factory create(Provider<Context> contextProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<LocalDataSource> localDataSourceProvider) {
    return new AdsInfo_Factory(contextProvider, appDispatchersProvider, localDataSourceProvider);
  }

  public static AdsInfo newInstance(Context context, AppDispatchers appDispatchers,
      LocalDataSource localDataSource) {
    return new AdsInfo(context, appDispatchers, localDataSource);
  }
}
