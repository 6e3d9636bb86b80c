/*
 * Builds PersonalDetailsUseCase instances by reading a CustomerProfileRepository from its provider
 * at each get() and calling the constructor directly, without going through CustomerProfileModule.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails;

import com.belleria.repository.customerprofile.CustomerProfileRepository;

import javax.inject.Provider;

public final class PersonalDetailsUseCase_Factory implements Provider<PersonalDetailsUseCase> {
  /**
   * Read lazily in get(); the factory itself holds no repository.
   */
  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public PersonalDetailsUseCase_Factory(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public PersonalDetailsUseCase get() {
    return newInstance(customerProfileRepositoryProvider.get());
  }

  public static PersonalDetailsUseCase_Factory create(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new PersonalDetailsUseCase_Factory(customerProfileRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case without any provider.
   */
  public static PersonalDetailsUseCase newInstance(
      CustomerProfileRepository customerProfileRepository) {
    return new PersonalDetailsUseCase(customerProfileRepository);
  }
}
