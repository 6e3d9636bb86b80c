/*
 * Builds WorkDetailsUseCase objects from a CustomerProfileRepository and a DesignationListParsing
 * object. Both providers are held as final fields. Each get() reads them in that order and passes
 * the values through newInstance to the use case constructor.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails;

import com.belleria.repository.customerprofile.CustomerProfileRepository;
import com.belleria.repository.mapping.DesignationListParsing;

import javax.inject.Provider;

public final class WorkDetailsUseCase_Factory implements Provider<WorkDetailsUseCase> {
  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  /**
   * The second input comes from the repository mapping package; this factory only forwards it and
   * does not call it.
   */
  private final Provider<DesignationListParsing> designationListParsingProvider;

  public WorkDetailsUseCase_Factory(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<DesignationListParsing> designationListParsingProvider) {
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.designationListParsingProvider = designationListParsingProvider;
  }

  @Override
  public WorkDetailsUseCase get() {
    // Both providers are called on every get(); nothing is kept between calls.
    return newInstance(customerProfileRepositoryProvider.get(), designationListParsingProvider.get());
  }

  public static WorkDetailsUseCase_Factory create(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<DesignationListParsing> designationListParsingProvider) {
    return new WorkDetailsUseCase_Factory(customerProfileRepositoryProvider, designationListParsingProvider);
  }

  public static WorkDetailsUseCase newInstance(
      CustomerProfileRepository customerProfileRepository,
      DesignationListParsing designationListParsing) {
    // The argument order must match the constructor: repository first, then the designation list
    // parser.
    return new WorkDetailsUseCase(customerProfileRepository, designationListParsing);
  }
}
