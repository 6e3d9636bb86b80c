/*
 * Builds a SubmitApplicationUseCase from a qualification data repository, a customer-data use
 * case, an application state repository and a QualificationActionListener. The four providers are
 * stored at construction and resolved in that order on every get(). They are then passed to
 * newInstance, which calls the constructor. No instance is cached, so each call yields a new use
 * case.
 */
package com.belleria.qualification.domain;

import com.belleria.qualification.di.QualificationActionListener;
import com.belleria.repository.applicationstate.ApplicationStateRepository;
import com.belleria.repository.customerdata.domain.CustomerDataUseCase;
import com.belleria.repository.qualification.QualificationDataRepository;

import javax.inject.Provider;

public final class SubmitApplicationUseCase_Factory implements Provider<SubmitApplicationUseCase> {
  private final Provider<QualificationDataRepository> qualificationDataRepositoryProvider;

  private final Provider<CustomerDataUseCase> customerDataUseCaseProvider;

  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final Provider<QualificationActionListener> qualificationActionListenerProvider;

  /**
   * Stores the providers without resolving them, so the listener and repositories are built only
   * when a use case is requested.
   */
  public SubmitApplicationUseCase_Factory(
      Provider<QualificationDataRepository> qualificationDataRepositoryProvider,
      Provider<CustomerDataUseCase> customerDataUseCaseProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<QualificationActionListener> qualificationActionListenerProvider) {
    this.qualificationDataRepositoryProvider = qualificationDataRepositoryProvider;
    this.customerDataUseCaseProvider = customerDataUseCaseProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.qualificationActionListenerProvider = qualificationActionListenerProvider;
  }

  @Override
  public SubmitApplicationUseCase get() {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are never called.
    return newInstance(qualificationDataRepositoryProvider.get(), customerDataUseCaseProvider.get(), applicationStateRepositoryProvider.get(), qualificationActionListenerProvider.get());
  }

  public static SubmitApplicationUseCase_Factory create(
      Provider<QualificationDataRepository> qualificationDataRepositoryProvider,
      Provider<CustomerDataUseCase> customerDataUseCaseProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<QualificationActionListener> qualificationActionListenerProvider) {
    return new SubmitApplicationUseCase_Factory(qualificationDataRepositoryProvider, customerDataUseCaseProvider, applicationStateRepositoryProvider, qualificationActionListenerProvider);
  }

  /**
   * Static path for callers that already hold all four values. The order matches the
   * SubmitApplicationUseCase constructor.
   */
  public static SubmitApplicationUseCase newInstance(
      QualificationDataRepository qualificationDataRepository,
      CustomerDataUseCase customerDataUseCase,
      ApplicationStateRepository applicationStateRepository,
      QualificationActionListener qualificationActionListener) {
    return new SubmitApplicationUseCase(qualificationDataRepository, customerDataUseCase, applicationStateRepository, qualificationActionListener);
  }
}
