/*
 * Builds a LocalRepository by pulling a LocalDataSource and a CoroutineScope from their providers
 * and handing them to RepositoryModule.INSTANCE.provideLocalRepository. The constructor and
 * create() only store the two providers, so nothing is resolved until get() runs.
 */
package com.belleria.repository.di;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.repository.local.LocalRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_ProvideLocalRepositoryFactory implements Provider<LocalRepository> {
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public RepositoryModule_ProvideLocalRepositoryFactory(
      Provider<LocalDataSource> localDataSourceProvider, Provider<CoroutineScope> scopeProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public LocalRepository get() {
    // Each call resolves both providers again in argument order, data source first and then scope,
    // and passes the values to the static helper.
    return provideLocalRepository(localDataSourceProvider.get(), scopeProvider.get());
  }

  public static RepositoryModule_ProvideLocalRepositoryFactory create(
      Provider<LocalDataSource> localDataSourceProvider, Provider<CoroutineScope> scopeProvider) {
    return new RepositoryModule_ProvideLocalRepositoryFactory(localDataSourceProvider, scopeProvider);
  }

  public static LocalRepository provideLocalRepository(LocalDataSource localDataSource, CoroutineScope scope) {
    // If the module method returns null, checkNotNullFromProvides throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLocalRepository(localDataSource, scope));
  }
}
