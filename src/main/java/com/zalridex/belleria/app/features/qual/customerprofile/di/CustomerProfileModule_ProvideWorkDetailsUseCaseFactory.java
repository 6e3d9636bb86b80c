/*
 * Supplies WorkDetailsUseCase from two dependencies: the customer profile repository and a
 * DesignationListParsing instance. Each get() reads the repository provider first and the parsing
 * provider second. It passes both to CustomerProfileModule.provideWorkDetailsUseCase and throws
 * rather than return null.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.di;

import com.belleria.repository.customerprofile.CustomerProfileRepository;
import com.belleria.repository.mapping.DesignationListParsing;
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.WorkDetailsUseCase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerProfileModule_ProvideWorkDetailsUseCaseFactory implements Provider<WorkDetailsUseCase> {
  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  /**
   * Read only inside get(), after the repository provider.
   */
  private final Provider<DesignationListParsing> designationListParsingProvider;

  public CustomerProfileModule_ProvideWorkDetailsUseCaseFactory(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<DesignationListParsing> designationListParsingProvider) {
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.designationListParsingProvider = designationListParsingProvider;
  }

  /**
   * Nothing is cached: each call asks both providers and the module again.
   */
  @Override
  public WorkDetailsUseCase get() {
    return provideWorkDetailsUseCase(customerProfileRepositoryProvider.get(), designationListParsingProvider.get());
  }

  /**
   * Keeps both providers as given; neither is called until get() runs.
   */
  public static CustomerProfileModule_ProvideWorkDetailsUseCaseFactory create(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<DesignationListParsing> designationListParsingProvider) {
    return new CustomerProfileModule_ProvideWorkDetailsUseCaseFactory(customerProfileRepositoryProvider, designationListParsingProvider);
  }

  public static WorkDetailsUseCase provideWorkDetailsUseCase(
      CustomerProfileRepository customerProfileRepository,
      DesignationListParsing designationListParsing) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so callers
    // of this static method get a non-null use case.
    return Preconditions.checkNotNullFromProvides(CustomerProfileModule.INSTANCE.provideWorkDetailsUseCase(customerProfileRepository, designationListParsing));
  }
}
