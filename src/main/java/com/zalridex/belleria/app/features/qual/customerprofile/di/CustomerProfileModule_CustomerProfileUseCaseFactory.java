/*
 * Turns a CustomerProfileModule provider method into a Provider. Each get() reads a repository
 * from the injected provider and forwards it to the module singleton.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.di;

import com.belleria.repository.customerprofile.CustomerProfileRepository;
import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileUseCase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CustomerProfileUseCase through CustomerProfileModule instead of the constructor.
 * Callers get whatever that module method returns, after it passes through Preconditions.checkNotNullFromProvides.
 */
public final class CustomerProfileModule_CustomerProfileUseCaseFactory implements Provider<CustomerProfileUseCase> {
  /**
   * Read on every get(), and nothing is cached here, so any scoping is up to the provider passed
   * in.
   */
  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public CustomerProfileModule_CustomerProfileUseCaseFactory(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public CustomerProfileUseCase get() {
    return customerProfileUseCase(customerProfileRepositoryProvider.get());
  }

  /**
   * A static factory that only calls the constructor; it holds no state beyond the provider.
   */
  public static CustomerProfileModule_CustomerProfileUseCaseFactory create(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new CustomerProfileModule_CustomerProfileUseCaseFactory(customerProfileRepositoryProvider);
  }

  public static CustomerProfileUseCase customerProfileUseCase(
      CustomerProfileRepository customerProfileRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null use case never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(CustomerProfileModule.INSTANCE.customerProfileUseCase(customerProfileRepository));
  }
}
