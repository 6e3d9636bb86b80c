/*
 * Creates ApplicationStateRepositoryImpl objects wired with a LocalDataSource, the app dispatchers
 * and an external CoroutineScope. The factory keeps one provider for each and resolves all three
 * inside get, in constructor order. Each call therefore returns a new repository built from
 * whatever instances those providers hand back at that moment.
 */
package com.belleria.repository.applicationstate;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.repository.base.AppDispatchers;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ApplicationStateRepositoryImpl_Factory implements Provider<ApplicationStateRepositoryImpl> {
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  /**
   * Supplies the CoroutineScope passed to the repository as its external scope. This factory only
   * forwards the scope and never creates or cancels one.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  public ApplicationStateRepositoryImpl_Factory(Provider<LocalDataSource> localDataSourceProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<CoroutineScope> externalScopeProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public ApplicationStateRepositoryImpl get() {
    // A failure in any provider propagates out of get, and no repository is built.
    return newInstance(localDataSourceProvider.get(), appDispatchersProvider.get(), externalScopeProvider.get());
  }

  public static ApplicationStateRepositoryImpl_Factory create(
      Provider<LocalDataSource> localDataSourceProvider, Provider<AppDispatchers> appDispatchersProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new ApplicationStateRepositoryImpl_Factory(localDataSourceProvider, appDispatchersProvider, externalScopeProvider);
  }

  public static ApplicationStateRepositoryImpl newInstance(LocalDataSource localDataSource,
      AppDispatchers appDispatchers, CoroutineScope externalScope) {
    return new ApplicationStateRepositoryImpl(localDataSource, appDispatchers, externalScope);
  }
}
