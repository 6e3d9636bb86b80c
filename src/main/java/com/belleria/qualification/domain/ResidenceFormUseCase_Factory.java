/*
 * Builds a ResidenceFormUseCase from a QualificationUseCase and a CustomerDataProvider. Both are
 * pulled from providers on each get() and passed to the constructor.
 */
package com.belleria.qualification.domain;

import javax.inject.Provider;

public final class ResidenceFormUseCase_Factory implements Provider<ResidenceFormUseCase> {
  private final Provider<QualificationUseCase> qualificationUseCaseProvider;

  /**
   * Holds a Provider wrapping a CustomerDataProvider. Calling get() on it yields the
   * CustomerDataProvider that the use case receives.
   */
  private final Provider<CustomerDataProvider> customerDataProvider;

  public ResidenceFormUseCase_Factory(Provider<QualificationUseCase> qualificationUseCaseProvider,
      Provider<CustomerDataProvider> customerDataProvider) {
    this.qualificationUseCaseProvider = qualificationUseCaseProvider;
    this.customerDataProvider = customerDataProvider;
  }

  @Override
  public ResidenceFormUseCase get() {
    return newInstance(qualificationUseCaseProvider.get(), customerDataProvider.get());
  }

  public static ResidenceFormUseCase_Factory create(
      Provider<QualificationUseCase> qualificationUseCaseProvider,
      Provider<CustomerDataProvider> customerDataProvider) {
    return new ResidenceFormUseCase_Factory(qualificationUseCaseProvider, customerDataProvider);
  }

  public static ResidenceFormUseCase newInstance(
      QualificationUseCase qualificationUseCase, CustomerDataProvider customerDataProvider) {
    return new ResidenceFormUseCase(qualificationUseCase, customerDataProvider);
  }
}
