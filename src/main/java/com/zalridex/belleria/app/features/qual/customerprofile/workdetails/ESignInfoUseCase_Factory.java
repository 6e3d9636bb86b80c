/*
 * Builds ESignInfoUseCase objects from a CustomerProfileRepository, an AppDependencies object and
 * a CoroutineScope. The three providers are kept as final fields. Each get() reads them in that
 * order and hands the values to newInstance, which passes them to the constructor.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails;

import com.belleria.repository.customerprofile.CustomerProfileRepository;
import com.zalridex.belleria.app.di.AppDependencies;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ESignInfoUseCase_Factory implements Provider<ESignInfoUseCase> {
  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<AppDependencies> appDependenciesProvider;

  /**
   * The scope is taken from outside rather than created here, so any coroutines the use case
   * starts in it live as long as that supplied scope.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  public ESignInfoUseCase_Factory(Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<AppDependencies> appDependenciesProvider, Provider<CoroutineScope> externalScopeProvider) {
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.appDependenciesProvider = appDependenciesProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public ESignInfoUseCase get() {
    // No value is cached. A provider that returns a new scope each time would give each use case
    // its own scope.
    return newInstance(customerProfileRepositoryProvider.get(), appDependenciesProvider.get(), externalScopeProvider.get());
  }

  public static ESignInfoUseCase_Factory create(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<AppDependencies> appDependenciesProvider, Provider<CoroutineScope> externalScopeProvider) {
    return new ESignInfoUseCase_Factory(customerProfileRepositoryProvider, appDependenciesProvider, externalScopeProvider);
  }

  public static ESignInfoUseCase newInstance(
      CustomerProfileRepository customerProfileRepository, AppDependencies appDependencies,
      CoroutineScope externalScope) {
    // This is the only place that calls the ESignInfoUseCase constructor.
    return new ESignInfoUseCase(customerProfileRepository, appDependencies, externalScope);
  }
}
