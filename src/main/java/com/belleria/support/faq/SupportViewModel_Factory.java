/*
 * Builds SupportViewModel instances for Dagger from eight providers, one for each constructor
 * argument. The constructor and create only store the providers and fetch nothing. get asks each
 * provider for a value in SupportViewModel's parameter order and passes the results to
 * newInstance. newInstance is the one place that calls the SupportViewModel constructor, so it can
 * also be used directly with dependencies already in hand.
 */
package com.belleria.support.faq;

import com.belleria.repository.applicationstate.ApplicationStateUseCase;
import com.belleria.repository.base.AppDispatchers;
import com.belleria.repository.session.UserManager;
import com.belleria.sharedfeature.support.SupportMailUseCase;
import com.belleria.support.analytics.SupportInteractor;
import com.belleria.support.di.SupportActionListener;
import com.belleria.support.domain.SupportConfigUseCase;
import com.belleria.support.freshDesk.domain.TicketsUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SupportViewModel_Factory implements Provider<SupportViewModel> {
  // Providers are stored instead of values so that dependencies are resolved at each get call, and
  // the provider's own scoping decides whether instances are shared.
  private final Provider<SupportConfigUseCase> supportConfigUseCaseProvider;

  private final Provider<ApplicationStateUseCase> applicationStateUseCaseProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<TicketsUseCase> ticketsUseCaseProvider;

  private final Provider<SupportMailUseCase> supportMailUseCaseProvider;

  private final Provider<SupportActionListener> actionListenerProvider;

  // Supplies the SupportInteractor that reaches the view model as its analytics argument.
  private final Provider<SupportInteractor> analyticsProvider;

  private final Provider<UserManager> userManagerProvider;

  public SupportViewModel_Factory(Provider<SupportConfigUseCase> supportConfigUseCaseProvider,
      Provider<ApplicationStateUseCase> applicationStateUseCaseProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<TicketsUseCase> ticketsUseCaseProvider,
      Provider<SupportMailUseCase> supportMailUseCaseProvider,
      Provider<SupportActionListener> actionListenerProvider,
      Provider<SupportInteractor> analyticsProvider, Provider<UserManager> userManagerProvider) {
    this.supportConfigUseCaseProvider = supportConfigUseCaseProvider;
    this.applicationStateUseCaseProvider = applicationStateUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.ticketsUseCaseProvider = ticketsUseCaseProvider;
    this.supportMailUseCaseProvider = supportMailUseCaseProvider;
    this.actionListenerProvider = actionListenerProvider;
    this.analyticsProvider = analyticsProvider;
    this.userManagerProvider = userManagerProvider;
  }

  // Each get call asks all eight providers for a value again. Every argument type is different, so
  // an argument in the wrong position fails to compile.
  @Override
  public SupportViewModel get() {
    return newInstance(supportConfigUseCaseProvider.get(), applicationStateUseCaseProvider.get(), dispatchersProvider.get(), ticketsUseCaseProvider.get(), supportMailUseCaseProvider.get(), actionListenerProvider.get(), analyticsProvider.get(), userManagerProvider.get());
  }

  // Static counterpart of the constructor. Like the constructor it calls no provider, so building
  // the factory resolves nothing.
  public static SupportViewModel_Factory create(
      Provider<SupportConfigUseCase> supportConfigUseCaseProvider,
      Provider<ApplicationStateUseCase> applicationStateUseCaseProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<TicketsUseCase> ticketsUseCaseProvider,
      Provider<SupportMailUseCase> supportMailUseCaseProvider,
      Provider<SupportActionListener> actionListenerProvider,
      Provider<SupportInteractor> analyticsProvider, Provider<UserManager> userManagerProvider) {
    return new SupportViewModel_Factory(supportConfigUseCaseProvider, applicationStateUseCaseProvider, dispatchersProvider, ticketsUseCaseProvider, supportMailUseCaseProvider, actionListenerProvider, analyticsProvider, userManagerProvider);
  }

  // Argument order must match SupportViewModel's constructor. Callers who already hold all eight
  // dependencies can skip the providers entirely.
  public static SupportViewModel newInstance(SupportConfigUseCase supportConfigUseCase,
      ApplicationStateUseCase applicationStateUseCase, AppDispatchers dispatchers,
      TicketsUseCase ticketsUseCase, SupportMailUseCase supportMailUseCase,
      SupportActionListener actionListener, SupportInteractor analytics, UserManager userManager) {
    return new SupportViewModel(supportConfigUseCase, applicationStateUseCase, dispatchers, ticketsUseCase, supportMailUseCase, actionListener, analytics, userManager);
  }
}
