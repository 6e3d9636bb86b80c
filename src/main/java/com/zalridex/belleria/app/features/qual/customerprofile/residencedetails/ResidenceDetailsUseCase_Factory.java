/*
 * Builds ResidenceDetailsUseCase objects that need only a CustomerProfileRepository. Each get()
 * reads the repository provider once and passes the value to newInstance.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.residencedetails;

import com.belleria.repository.customerprofile.CustomerProfileRepository;

import javax.inject.Provider;

public final class ResidenceDetailsUseCase_Factory implements Provider<ResidenceDetailsUseCase> {
  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public ResidenceDetailsUseCase_Factory(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public ResidenceDetailsUseCase get() {
    // A new use case comes back on each call; whether the repository is shared depends on its
    // provider.
    return newInstance(customerProfileRepositoryProvider.get());
  }

  public static ResidenceDetailsUseCase_Factory create(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new ResidenceDetailsUseCase_Factory(customerProfileRepositoryProvider);
  }

  public static ResidenceDetailsUseCase newInstance(
      CustomerProfileRepository customerProfileRepository) {
    return new ResidenceDetailsUseCase(customerProfileRepository);
  }
}
