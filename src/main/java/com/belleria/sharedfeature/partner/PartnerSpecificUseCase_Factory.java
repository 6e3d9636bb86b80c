/*
 * Builds PartnerSpecificUseCase for dependency injection. get() pulls the customer data use case
 * from its Provider and passes it to newInstance(), which callers can also use directly when they
 * already hold the dependency.
 */
package com.belleria.sharedfeature.partner;

import com.belleria.repository.customerdata.domain.CustomerDataUseCase;

import javax.inject.Provider;

public final class PartnerSpecificUseCase_Factory implements Provider<PartnerSpecificUseCase> {
  private final Provider<CustomerDataUseCase> customerDataUseCaseProvider;

  public PartnerSpecificUseCase_Factory(Provider<CustomerDataUseCase> customerDataUseCaseProvider) {
    this.customerDataUseCaseProvider = customerDataUseCaseProvider;
  }

  @Override
  public PartnerSpecificUseCase get() {
    // Queries the provider on each call, so every get() returns a new PartnerSpecificUseCase.
    return newInstance(customerDataUseCaseProvider.get());
  }

  public static PartnerSpecificUseCase_Factory create(
      Provider<CustomerDataUseCase> customerDataUseCaseProvider) {
    return new PartnerSpecificUseCase_Factory(customerDataUseCaseProvider);
  }

  public static PartnerSpecificUseCase newInstance(CustomerDataUseCase customerDataUseCase) {
    return new PartnerSpecificUseCase(customerDataUseCase);
  }
}
