/*
 * Builds QuaLandingUseCase objects from providers of the customer data, qualification state and
 * application state use cases. The constructor and create only store the three providers; get asks
 * each for a value and hands them to newInstance, which calls the use case constructor. A new use
 * case is made on every get call.
 */
package com.belleria.qualification.landing.domain;

import com.belleria.qualification.domain.QualStateUseCase;
import com.belleria.repository.applicationstate.ApplicationStateUseCase;
import com.belleria.repository.customerdata.domain.CustomerDataUseCase;

import javax.inject.Provider;

public final class QuaLandingUseCase_Factory implements Provider<QuaLandingUseCase> {
  private final Provider<CustomerDataUseCase> customerDataUseCaseProvider;

  private final Provider<QualStateUseCase> qualStateUseCaseProvider;

  private final Provider<ApplicationStateUseCase> applicationStateUseCaseProvider;

  public QuaLandingUseCase_Factory(Provider<CustomerDataUseCase> customerDataUseCaseProvider,
      Provider<QualStateUseCase> qualStateUseCaseProvider,
      Provider<ApplicationStateUseCase> applicationStateUseCaseProvider) {
    this.customerDataUseCaseProvider = customerDataUseCaseProvider;
    this.qualStateUseCaseProvider = qualStateUseCaseProvider;
    this.applicationStateUseCaseProvider = applicationStateUseCaseProvider;
  }

  @Override
  public QuaLandingUseCase get() {
    // Providers are asked in declaration order; if the first throws, the other two are never
    // called.
    return newInstance(customerDataUseCaseProvider.get(), qualStateUseCaseProvider.get(), applicationStateUseCaseProvider.get());
  }

  public static QuaLandingUseCase_Factory create(
      Provider<CustomerDataUseCase> customerDataUseCaseProvider,
      Provider<QualStateUseCase> qualStateUseCaseProvider,
      Provider<ApplicationStateUseCase> applicationStateUseCaseProvider) {
    return new QuaLandingUseCase_Factory(customerDataUseCaseProvider, qualStateUseCaseProvider, applicationStateUseCaseProvider);
  }

  /**
   * Lets callers that already hold the three values build the use case without providers.
   */
  public static QuaLandingUseCase newInstance(CustomerDataUseCase customerDataUseCase,
      QualStateUseCase qualStateUseCase, ApplicationStateUseCase applicationStateUseCase) {
    return new QuaLandingUseCase(customerDataUseCase, qualStateUseCase, applicationStateUseCase);
  }
}
