/*
 * Builds LocalRepositoryImpl objects from a local data source provider and a coroutine scope
 * provider. get resolves both, data source first, and passes them to newInstance, so each call
 * yields a new repository holding whatever scope the scope provider returns at that moment.
 */
package com.belleria.repository.local;

import com.belleria.local.provider.LocalDataSource;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class LocalRepositoryImpl_Factory implements Provider<LocalRepositoryImpl> {
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  public LocalRepositoryImpl_Factory(Provider<LocalDataSource> localDataSourceProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public LocalRepositoryImpl get() {
    return newInstance(localDataSourceProvider.get(), externalScopeProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it only wraps the two providers and resolves neither of
   * them.
   */
  public static LocalRepositoryImpl_Factory create(Provider<LocalDataSource> localDataSourceProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new LocalRepositoryImpl_Factory(localDataSourceProvider, externalScopeProvider);
  }

  public static LocalRepositoryImpl newInstance(LocalDataSource localDataSource, CoroutineScope externalScope) {
    return new LocalRepositoryImpl(localDataSource, externalScope);
  }
}
