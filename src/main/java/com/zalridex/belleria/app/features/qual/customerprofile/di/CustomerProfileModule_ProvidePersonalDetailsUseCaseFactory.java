/*
 * Provides PersonalDetailsUseCase by calling CustomerProfileModule.providePersonalDetailsUseCase
 * with a repository that the injected provider supplies at each get().
 */
package com.zalridex.belleria.app.features.qual.customerprofile.di;

import com.belleria.repository.customerprofile.CustomerProfileRepository;
import com.zalridex.belleria.app.features.qual.customerprofile.personaldetails.PersonalDetailsUseCase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerProfileModule_ProvidePersonalDetailsUseCaseFactory implements Provider<PersonalDetailsUseCase> {
  /**
   * Kept for the factory's lifetime and queried only when get() runs, not at construction.
   */
  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public CustomerProfileModule_ProvidePersonalDetailsUseCaseFactory(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public PersonalDetailsUseCase get() {
    return providePersonalDetailsUseCase(customerProfileRepositoryProvider.get());
  }

  /**
   * Creates a new factory on each call; it does not call the provider.
   */
  public static CustomerProfileModule_ProvidePersonalDetailsUseCaseFactory create(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new CustomerProfileModule_ProvidePersonalDetailsUseCaseFactory(customerProfileRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold a repository. The module's result is checked
   * with checkNotNullFromProvides, which throws a NullPointerException on null.
   */
  public static PersonalDetailsUseCase providePersonalDetailsUseCase(
      CustomerProfileRepository customerProfileRepository) {
    return Preconditions.checkNotNullFromProvides(CustomerProfileModule.INSTANCE.providePersonalDetailsUseCase(customerProfileRepository));
  }
}
