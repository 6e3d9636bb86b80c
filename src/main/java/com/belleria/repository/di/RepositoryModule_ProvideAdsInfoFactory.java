/*
 * Supplies an AdsInfo to the dependency graph. It pulls a Context, an AppDispatchers and a
 * LocalDataSource from three injected providers and passes them to
 * RepositoryModule.INSTANCE.provideAdsInfo. The providers are stored at construction and only
 * resolved inside get(), so building the factory does no work.
 */
package com.belleria.repository.di;

import android.content.Context;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.repository.adsinfo.AdsInfo;
import com.belleria.repository.base.AppDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAdsInfoFactory implements Provider<AdsInfo> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  public RepositoryModule_ProvideAdsInfoFactory(Provider<Context> contextProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  /**
   * Resolves all three providers on every call and keeps nothing, so whether one AdsInfo is shared
   * depends on how the binding is scoped. Java evaluates arguments left to right, so context is
   * requested first.
   */
  @Override
  public AdsInfo get() {
    return provideAdsInfo(contextProvider.get(), appDispatchersProvider.get(), localDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideAdsInfoFactory create(
      Provider<Context> contextProvider, Provider<AppDispatchers> appDispatchersProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    return new RepositoryModule_ProvideAdsInfoFactory(contextProvider, appDispatchersProvider, localDataSourceProvider);
  }

  public static AdsInfo provideAdsInfo(Context context, AppDispatchers appDispatchers,
      LocalDataSource localDataSource) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAdsInfo(context, appDispatchers, localDataSource));
  }
}
