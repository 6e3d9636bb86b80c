/*
 * Creates a QualStateUseCase by calling its constructor directly with a qualification data
 * repository, an application state repository and a customer data repository. get() resolves the
 * three providers in that order and hands them to newInstance. No scope is involved and no module
 * method is called. Each get() builds a new use case.
 */
package com.belleria.qualification.domain;

import com.belleria.repository.applicationstate.ApplicationStateRepository;
import com.belleria.repository.customerdata.CustomerDataRepository;
import com.belleria.repository.qualification.QualificationDataRepository;

import javax.inject.Provider;

public final class QualStateUseCase_Factory implements Provider<QualStateUseCase> {
  private final Provider<QualificationDataRepository> qualificationDataRepositoryProvider;

  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final Provider<CustomerDataRepository> customerDataRepositoryProvider;

  /**
   * Only keeps the providers, and resolving them waits for get().
   */
  public QualStateUseCase_Factory(
      Provider<QualificationDataRepository> qualificationDataRepositoryProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<CustomerDataRepository> customerDataRepositoryProvider) {
    this.qualificationDataRepositoryProvider = qualificationDataRepositoryProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.customerDataRepositoryProvider = customerDataRepositoryProvider;
  }

  @Override
  public QualStateUseCase get() {
    // Arguments are evaluated left to right, so a failure in the qualification data provider stops
    // the other two from being resolved.
    return newInstance(qualificationDataRepositoryProvider.get(), applicationStateRepositoryProvider.get(), customerDataRepositoryProvider.get());
  }

  public static QualStateUseCase_Factory create(
      Provider<QualificationDataRepository> qualificationDataRepositoryProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<CustomerDataRepository> customerDataRepositoryProvider) {
    return new QualStateUseCase_Factory(qualificationDataRepositoryProvider, applicationStateRepositoryProvider, customerDataRepositoryProvider);
  }

  /**
   * Public so code that already holds the three repositories can build the use case without
   * providers. The order matches the constructor.
   */
  public static QualStateUseCase newInstance(
      QualificationDataRepository qualificationDataRepository,
      ApplicationStateRepository applicationStateRepository,
      CustomerDataRepository customerDataRepository) {
    return new QualStateUseCase(qualificationDataRepository, applicationStateRepository, customerDataRepository);
  }
}
