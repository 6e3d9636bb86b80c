/*
 * Builds TicketsUseCase instances for dependency injection. The factory holds one provider for the
 * repository and one for the dispatchers. Each get() call asks both providers for a value and
 * passes them to newInstance, which calls the constructor directly.
 */
package com.belleria.support.freshDesk.domain;

import com.belleria.repository.base.AppDispatchers;
import com.belleria.repository.support.FreshDeskDataRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketsUseCase_Factory implements Provider<TicketsUseCase> {
  private final Provider<FreshDeskDataRepository> freshDeskDataRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public TicketsUseCase_Factory(
      Provider<FreshDeskDataRepository> freshDeskDataRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.freshDeskDataRepositoryProvider = freshDeskDataRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TicketsUseCase get() {
    // Both providers are queried again on every call, so whether instances are shared is decided
    // by the providers, not by this factory.
    return newInstance(freshDeskDataRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static TicketsUseCase_Factory create(
      Provider<FreshDeskDataRepository> freshDeskDataRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new TicketsUseCase_Factory(freshDeskDataRepositoryProvider, dispatchersProvider);
  }

  public static TicketsUseCase newInstance(FreshDeskDataRepository freshDeskDataRepository,
      AppDispatchers dispatchers) {
    return new TicketsUseCase(freshDeskDataRepository, dispatchers);
  }
}
