/*
 * Builds UiDataUseCase objects for dependency injection from two providers, one for the local
 * repository and one for the dispatchers. The factory stores both providers when it is
 * constructed. Each get() call asks both providers for a value and passes them, repository first,
 * to newInstance, which calls the constructor. Nothing is cached here, so sharing between use
 * cases depends only on how the providers are bound.
 */
package com.belleria.qualification.domain;

import com.belleria.repository.base.AppDispatchers;
import com.belleria.repository.local.LocalRepository;

import javax.inject.Provider;

public final class UiDataUseCase_Factory implements Provider<UiDataUseCase> {
  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public UiDataUseCase_Factory(Provider<LocalRepository> localRepositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  /**
   * Same as calling the public constructor; it only wraps it.
   */
  public static UiDataUseCase_Factory create(Provider<LocalRepository> localRepositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new UiDataUseCase_Factory(localRepositoryProvider, appDispatchersProvider);
  }

  public static UiDataUseCase newInstance(LocalRepository localRepository,
      AppDispatchers appDispatchers) {
    return new UiDataUseCase(localRepository, appDispatchers);
  }

  @Override
  public UiDataUseCase get() {
    return newInstance(localRepositoryProvider.get(), appDispatchersProvider.get());
  }
}
