/*
 * Supplies ResidenceDetailsUseCase by sending a repository from the injected provider through
 * CustomerProfileModule.provideResidenceDetailsUseCase. get() and the static method share that one
 * path, so any change to how the use case is built belongs in the module.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.di;

import com.belleria.repository.customerprofile.CustomerProfileRepository;
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.ResidenceDetailsUseCase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerProfileModule_ProvideResidenceDetailsUseCaseFactory implements Provider<ResidenceDetailsUseCase> {
  /**
   * Queried on every get(), not in the constructor, so building the factory does not yet need a
   * repository.
   */
  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public CustomerProfileModule_ProvideResidenceDetailsUseCaseFactory(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public ResidenceDetailsUseCase get() {
    return provideResidenceDetailsUseCase(customerProfileRepositoryProvider.get());
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static CustomerProfileModule_ProvideResidenceDetailsUseCaseFactory create(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new CustomerProfileModule_ProvideResidenceDetailsUseCaseFactory(customerProfileRepositoryProvider);
  }

  /**
   * Static form of get() for callers that already hold a repository. The module's result goes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ResidenceDetailsUseCase provideResidenceDetailsUseCase(
      CustomerProfileRepository customerProfileRepository) {
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(CustomerProfileModule.INSTANCE.provideResidenceDetailsUseCase(customerProfileRepository));
  }
}
