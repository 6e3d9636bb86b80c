/*
 * Supplies an ApplicationStateRepository built from a LocalDataSource, AppDispatchers and a
 * CoroutineScope. Each comes from an injected provider and is handed to
 * RepositoryModule.INSTANCE.provideApplicationStateRepository. create() and the constructor only
 * store the providers; nothing is resolved until get().
 */
package com.belleria.repository.di;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.repository.applicationstate.ApplicationStateRepository;
import com.belleria.repository.base.AppDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_ProvideApplicationStateRepositoryFactory implements Provider<ApplicationStateRepository> {
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  /**
   * Source of the CoroutineScope given to the module; this factory neither creates nor cancels
   * that scope.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public RepositoryModule_ProvideApplicationStateRepositoryFactory(
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<CoroutineScope> scopeProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * Each call re-resolves the three providers in argument order and calls the module again; no
   * result is cached here.
   */
  @Override
  public ApplicationStateRepository get() {
    return provideApplicationStateRepository(localDataSourceProvider.get(), appDispatchersProvider.get(), scopeProvider.get());
  }

  public static RepositoryModule_ProvideApplicationStateRepositoryFactory create(
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<CoroutineScope> scopeProvider) {
    return new RepositoryModule_ProvideApplicationStateRepositoryFactory(localDataSourceProvider, appDispatchersProvider, scopeProvider);
  }

  /**
   * Static path for callers that already hold the three values; a null from the module becomes a
   * NullPointerException from checkNotNullFromProvides.
   */
  public static ApplicationStateRepository provideApplicationStateRepository(
      LocalDataSource localDataSource, AppDispatchers appDispatchers, CoroutineScope scope) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideApplicationStateRepository(localDataSource, appDispatchers, scope));
  }
}
