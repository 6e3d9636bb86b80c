/*
 * Builds CompanyListUseCase objects from a WorkQualificationRepository and a CustomerDataUseCase.
 * The two providers are stored once. Each get() reads both, repository first, and passes the
 * values through newInstance to the use case constructor.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails;

import com.belleria.repository.customerdata.domain.CustomerDataUseCase;
import com.belleria.repository.qualification.WorkQualificationRepository;

import javax.inject.Provider;

public final class CompanyListUseCase_Factory implements Provider<CompanyListUseCase> {
  private final Provider<WorkQualificationRepository> workQualificationRepositoryProvider;

  /**
   * The second dependency is a use case from the customer data domain package, not a repository,
   * so its own dependencies are resolved by whatever binds this provider.
   */
  private final Provider<CustomerDataUseCase> customerDataUseCaseProvider;

  public CompanyListUseCase_Factory(
      Provider<WorkQualificationRepository> workQualificationRepositoryProvider,
      Provider<CustomerDataUseCase> customerDataUseCaseProvider) {
    this.workQualificationRepositoryProvider = workQualificationRepositoryProvider;
    this.customerDataUseCaseProvider = customerDataUseCaseProvider;
  }

  @Override
  public CompanyListUseCase get() {
    // Both providers are called on every get(), so two calls can return use cases that share or do
    // not share dependencies, depending on the bindings.
    return newInstance(workQualificationRepositoryProvider.get(), customerDataUseCaseProvider.get());
  }

  public static CompanyListUseCase_Factory create(
      Provider<WorkQualificationRepository> workQualificationRepositoryProvider,
      Provider<CustomerDataUseCase> customerDataUseCaseProvider) {
    return new CompanyListUseCase_Factory(workQualificationRepositoryProvider, customerDataUseCaseProvider);
  }

  public static CompanyListUseCase newInstance(
      WorkQualificationRepository workQualificationRepository,
      CustomerDataUseCase customerDataUseCase) {
    // The argument order follows the constructor: the work qualification repository, then the
    // customer data use case.
    return new CompanyListUseCase(workQualificationRepository, customerDataUseCase);
  }
}
