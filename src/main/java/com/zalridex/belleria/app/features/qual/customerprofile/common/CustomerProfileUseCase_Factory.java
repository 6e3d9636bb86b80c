/*
 * Builds CustomerProfileUseCase instances for injection. Each get() reads a
 * CustomerProfileRepository from its provider and passes it straight to the constructor.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.common;

import com.belleria.repository.customerprofile.CustomerProfileRepository;

import javax.inject.Provider;

public final class CustomerProfileUseCase_Factory implements Provider<CustomerProfileUseCase> {
  /**
   * This provider is asked again on every get(), so whether the repository is shared depends on
   * how the provider is bound.
   */
  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public CustomerProfileUseCase_Factory(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public CustomerProfileUseCase get() {
    return newInstance(customerProfileRepositoryProvider.get());
  }

  public static CustomerProfileUseCase_Factory create(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new CustomerProfileUseCase_Factory(customerProfileRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case without a provider.
   */
  public static CustomerProfileUseCase newInstance(CustomerProfileRepository customerProfileRepository) {
    return new CustomerProfileUseCase(customerProfileRepository);
  }
}
