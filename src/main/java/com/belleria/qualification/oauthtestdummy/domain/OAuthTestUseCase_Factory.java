/*
 * Builds OAuthTestUseCase objects for dependency injection. It holds one provider per constructor
 * dependency, and each get() call asks both providers for a value and passes them to newInstance,
 * which runs the constructor.
 */
package com.belleria.qualification.oauthtestdummy.domain;

import com.belleria.repository.customerdata.CustomerDataRepository;
import com.belleria.repository.oauth.OAuthRepository;

import javax.inject.Provider;

public final class OAuthTestUseCase_Factory implements Provider<OAuthTestUseCase> {
  private final Provider<CustomerDataRepository> customerDataRepositoryProvider;

  private final Provider<OAuthRepository> oAuthRepositoryProvider;

  public OAuthTestUseCase_Factory(Provider<CustomerDataRepository> customerDataRepositoryProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider) {
    this.customerDataRepositoryProvider = customerDataRepositoryProvider;
    this.oAuthRepositoryProvider = oAuthRepositoryProvider;
  }

  @Override
  public OAuthTestUseCase get() {
    // Each call builds a new use case and asks both providers again. Whether the repositories are
    // shared depends on how the supplied providers behave.
    return newInstance(customerDataRepositoryProvider.get(), oAuthRepositoryProvider.get());
  }

  public static OAuthTestUseCase_Factory create(
      Provider<CustomerDataRepository> customerDataRepositoryProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider) {
    return new OAuthTestUseCase_Factory(customerDataRepositoryProvider, oAuthRepositoryProvider);
  }

  /**
   * Lets callers that already hold both repositories build the use case without providers; get()
   * routes through here too.
   */
  public static OAuthTestUseCase newInstance(CustomerDataRepository customerDataRepository,
      OAuthRepository oAuthRepository) {
    return new OAuthTestUseCase(customerDataRepository, oAuthRepository);
  }
}
