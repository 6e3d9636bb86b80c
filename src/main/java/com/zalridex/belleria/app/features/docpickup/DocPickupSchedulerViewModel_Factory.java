/*
 * Builds DocPickupSchedulerViewModel from three providers: dispatchers, the doc pickup use case
 * and the customer data use case. create stores the providers, get() resolves each of them and
 * passes the results to newInstance, and newInstance calls the constructor in the same argument
 * order. No instance is cached, so each get() returns a new view model.
 */
package com.zalridex.belleria.app.features.docpickup;

import com.belleria.repository.base.AppDispatchers;
import com.belleria.repository.customerdata.domain.CustomerDataUseCase;

import javax.inject.Provider;

public final class DocPickupSchedulerViewModel_Factory implements Provider<DocPickupSchedulerViewModel> {
  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<DocPickupSchedulerUseCase> docPickupSchedulerUseCaseProvider;

  private final Provider<CustomerDataUseCase> customerDataUseCaseProvider;

  public DocPickupSchedulerViewModel_Factory(Provider<AppDispatchers> dispatchersProvider,
      Provider<DocPickupSchedulerUseCase> docPickupSchedulerUseCaseProvider,
      Provider<CustomerDataUseCase> customerDataUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.docPickupSchedulerUseCaseProvider = docPickupSchedulerUseCaseProvider;
    this.customerDataUseCaseProvider = customerDataUseCaseProvider;
  }

  @Override
  public DocPickupSchedulerViewModel get() {
    // Each provider is resolved anew on every call, so the view model gets whatever instance that
    // provider supplies at that moment. For example, it gets a new use case when that provider is
    // DocPickupSchedulerUseCase_Factory.
    return newInstance(dispatchersProvider.get(), docPickupSchedulerUseCaseProvider.get(), customerDataUseCaseProvider.get());
  }

  public static DocPickupSchedulerViewModel_Factory create(
      Provider<AppDispatchers> dispatchersProvider,
      Provider<DocPickupSchedulerUseCase> docPickupSchedulerUseCaseProvider,
      Provider<CustomerDataUseCase> customerDataUseCaseProvider) {
    return new DocPickupSchedulerViewModel_Factory(dispatchersProvider, docPickupSchedulerUseCaseProvider, customerDataUseCaseProvider);
  }

  public static DocPickupSchedulerViewModel newInstance(AppDispatchers dispatchers,
      DocPickupSchedulerUseCase docPickupSchedulerUseCase, CustomerDataUseCase customerDataUseCase) {
    return new DocPickupSchedulerViewModel(dispatchers, docPickupSchedulerUseCase, customerDataUseCase);
  }
}
