/*
 * Supplies CustomerDataUseCase objects that combine a CustomerDataRepository with a
 * CoroutineScope. create or the constructor stores the two providers. get reads both and passes
 * them to newInstance, which calls the use case constructor with the repository first and the
 * scope second.
 */
package com.belleria.repository.customerdata.domain;

import com.belleria.repository.customerdata.CustomerDataRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CustomerDataUseCase_Factory implements Provider<CustomerDataUseCase> {
  private final Provider<CustomerDataRepository> customerDataRepositoryProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  public CustomerDataUseCase_Factory(
      Provider<CustomerDataRepository> customerDataRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.customerDataRepositoryProvider = customerDataRepositoryProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public CustomerDataUseCase get() {
    // Each call takes a fresh value from both providers, so whether use cases share one repository
    // or one scope depends only on what the providers return.
    return newInstance(customerDataRepositoryProvider.get(), externalScopeProvider.get());
  }

  public static CustomerDataUseCase_Factory create(
      Provider<CustomerDataRepository> customerDataRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new CustomerDataUseCase_Factory(customerDataRepositoryProvider, externalScopeProvider);
  }

  public static CustomerDataUseCase newInstance(
      CustomerDataRepository customerDataRepository, CoroutineScope externalScope) {
    return new CustomerDataUseCase(customerDataRepository, externalScope);
  }
}
