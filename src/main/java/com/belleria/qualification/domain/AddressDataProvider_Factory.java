/*
 * Builds an AddressDataProvider by calling its constructor directly rather than a module method.
 * It passes a qualification data repository, an application-state use case, a cities use case and
 * an external coroutine scope. get() resolves the four providers left to right and passes them to
 * newInstance, while create wraps the providers in a new factory. No null check is applied to the
 * result, because a constructor call cannot yield null.
 */
package com.belleria.qualification.domain;

import com.belleria.repository.applicationstate.ApplicationStateUseCase;
import com.belleria.repository.qualification.QualificationDataRepository;
import com.belleria.sharedfeature.config.CitiesUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AddressDataProvider_Factory implements Provider<AddressDataProvider> {
  private final Provider<QualificationDataRepository> qualificationDataRepositoryProvider;

  private final Provider<ApplicationStateUseCase> applicationStateUseCaseProvider;

  private final Provider<CitiesUseCase> citiesUseCaseProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * Holds the providers without calling them, so nothing is created until get().
   */
  public AddressDataProvider_Factory(
      Provider<QualificationDataRepository> qualificationDataRepositoryProvider,
      Provider<ApplicationStateUseCase> applicationStateUseCaseProvider,
      Provider<CitiesUseCase> citiesUseCaseProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.qualificationDataRepositoryProvider = qualificationDataRepositoryProvider;
    this.applicationStateUseCaseProvider = applicationStateUseCaseProvider;
    this.citiesUseCaseProvider = citiesUseCaseProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public AddressDataProvider get() {
    // The factory keeps no instance itself, so each call constructs a fresh AddressDataProvider.
    return newInstance(qualificationDataRepositoryProvider.get(), applicationStateUseCaseProvider.get(), citiesUseCaseProvider.get(), externalScopeProvider.get());
  }

  public static AddressDataProvider_Factory create(
      Provider<QualificationDataRepository> qualificationDataRepositoryProvider,
      Provider<ApplicationStateUseCase> applicationStateUseCaseProvider,
      Provider<CitiesUseCase> citiesUseCaseProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new AddressDataProvider_Factory(qualificationDataRepositoryProvider, applicationStateUseCaseProvider, citiesUseCaseProvider, externalScopeProvider);
  }

  /**
   * Parameter order must match the AddressDataProvider constructor, with the scope last.
   */
  public static AddressDataProvider newInstance(
      QualificationDataRepository qualificationDataRepository,
      ApplicationStateUseCase applicationStateUseCase, CitiesUseCase citiesUseCase,
      CoroutineScope externalScope) {
    return new AddressDataProvider(qualificationDataRepository, applicationStateUseCase, citiesUseCase, externalScope);
  }
}
