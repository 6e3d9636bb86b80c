/*
 * Supplies a FreshDeskDataRepository from a SupportRestDataSource, a LocalDataSource and a
 * CoroutineScope. The three providers are stored at construction, resolved together in get() and
 * handed to RepositoryModule.INSTANCE.provideFreshDeskDataRepository. A null result from the
 * module is rejected.
 */
package com.belleria.repository.di;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.support.SupportRestDataSource;
import com.belleria.repository.support.FreshDeskDataRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_ProvideFreshDeskDataRepositoryFactory implements Provider<FreshDeskDataRepository> {
  private final Provider<SupportRestDataSource> supportRestDataSourceProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  /**
   * Named coroutineScopeProvider here rather than scopeProvider as in the sibling factories, but
   * it has the same Provider<CoroutineScope> type and its value is passed straight through.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public RepositoryModule_ProvideFreshDeskDataRepositoryFactory(
      Provider<SupportRestDataSource> supportRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.supportRestDataSourceProvider = supportRestDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * Evaluates the support source first, then the local source, then the scope, and calls the
   * module once per invocation with no caching.
   */
  @Override
  public FreshDeskDataRepository get() {
    return provideFreshDeskDataRepository(supportRestDataSourceProvider.get(), localDataSourceProvider.get(), coroutineScopeProvider.get());
  }

  public static RepositoryModule_ProvideFreshDeskDataRepositoryFactory create(
      Provider<SupportRestDataSource> supportRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new RepositoryModule_ProvideFreshDeskDataRepositoryFactory(supportRestDataSourceProvider, localDataSourceProvider, coroutineScopeProvider);
  }

  /**
   * Static entry for callers that already hold the three values; a null result throws
   * NullPointerException.
   */
  public static FreshDeskDataRepository provideFreshDeskDataRepository(
      SupportRestDataSource supportRestDataSource, LocalDataSource localDataSource,
      CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFreshDeskDataRepository(supportRestDataSource, localDataSource, coroutineScope));
  }
}
