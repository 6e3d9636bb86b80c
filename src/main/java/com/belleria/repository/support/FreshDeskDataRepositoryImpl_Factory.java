/*
 * Supplies FreshDeskDataRepositoryImpl objects assembled from the support REST data source, the
 * local data source and a coroutine scope. get() asks each stored provider once, in that order,
 * and hands the three results to newInstance, which calls the repository constructor. No result is
 * cached between calls.
 */
package com.belleria.repository.support;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.support.SupportRestDataSource;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FreshDeskDataRepositoryImpl_Factory implements Provider<FreshDeskDataRepositoryImpl> {
  private final Provider<SupportRestDataSource> supportRestDataSourceProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  /**
   * The scope comes from whoever created the factory and is passed to the repository unchanged.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  public FreshDeskDataRepositoryImpl_Factory(
      Provider<SupportRestDataSource> supportRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.supportRestDataSourceProvider = supportRestDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public FreshDeskDataRepositoryImpl get() {
    // Every call builds a new repository; if the scope provider returns the same scope each time,
    // several repositories end up sharing it.
    return newInstance(supportRestDataSourceProvider.get(), localDataSourceProvider.get(), externalScopeProvider.get());
  }

  public static FreshDeskDataRepositoryImpl_Factory create(
      Provider<SupportRestDataSource> supportRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new FreshDeskDataRepositoryImpl_Factory(supportRestDataSourceProvider, localDataSourceProvider, externalScopeProvider);
  }

  public static FreshDeskDataRepositoryImpl newInstance(
      SupportRestDataSource supportRestDataSource, LocalDataSource localDataSource,
      CoroutineScope externalScope) {
    return new FreshDeskDataRepositoryImpl(supportRestDataSource, localDataSource, externalScope);
  }
}
