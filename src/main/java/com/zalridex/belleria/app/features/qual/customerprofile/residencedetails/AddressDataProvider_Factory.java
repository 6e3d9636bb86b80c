/*
 * Builds AddressDataProvider objects from a customer profile repository, a cities use case and a
 * coroutine scope. The factory keeps the three providers rather than their values, so each get()
 * call asks every provider again and hands the results to newInstance. newInstance passes them to
 * the constructor in the same order.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.residencedetails;

import com.belleria.repository.customerprofile.CustomerProfileRepository;
import com.belleria.sharedfeature.config.CitiesUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AddressDataProvider_Factory implements Provider<AddressDataProvider> {
  /**
   * Each of the three fields is final and set once in the constructor. Nothing is cached here, so
   * whether two AddressDataProvider objects share a repository, use case or scope depends only on
   * what these providers return.
   */
  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<CitiesUseCase> citiesUseCaseProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  public AddressDataProvider_Factory(Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CitiesUseCase> citiesUseCaseProvider, Provider<CoroutineScope> externalScopeProvider) {
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.citiesUseCaseProvider = citiesUseCaseProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public AddressDataProvider get() {
    // The providers are read left to right: repository, then cities use case, then scope.
    return newInstance(customerProfileRepositoryProvider.get(), citiesUseCaseProvider.get(), externalScopeProvider.get());
  }

  public static AddressDataProvider_Factory create(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CitiesUseCase> citiesUseCaseProvider, Provider<CoroutineScope> externalScopeProvider) {
    return new AddressDataProvider_Factory(customerProfileRepositoryProvider, citiesUseCaseProvider, externalScopeProvider);
  }

  public static AddressDataProvider newInstance(
      CustomerProfileRepository customerProfileRepository, CitiesUseCase citiesUseCase,
      CoroutineScope externalScope) {
    // Callers that already hold the three values can use this directly; get() goes through it, so
    // construction happens in one place.
    return new AddressDataProvider(customerProfileRepository, citiesUseCase, externalScope);
  }
}
