/*
 * Supplies AuthUseCase objects by resolving the stored OAuthRepository provider inside get and
 * passing the result through newInstance to the constructor, giving a new use case per call.
 */
package com.belleria.repository.oauth;

import javax.inject.Provider;

public final class AuthUseCase_Factory implements Provider<AuthUseCase> {
  /**
   * Typed to the OAuthRepository interface, so the binding behind it decides which implementation
   * the use case gets.
   */
  private final Provider<OAuthRepository> oAuthRepositoryProvider;

  public AuthUseCase_Factory(Provider<OAuthRepository> oAuthRepositoryProvider) {
    this.oAuthRepositoryProvider = oAuthRepositoryProvider;
  }

  @Override
  public AuthUseCase get() {
    return newInstance(oAuthRepositoryProvider.get());
  }

  public static AuthUseCase_Factory create(Provider<OAuthRepository> oAuthRepositoryProvider) {
    return new AuthUseCase_Factory(oAuthRepositoryProvider);
  }

  public static AuthUseCase newInstance(OAuthRepository oAuthRepository) {
    return new AuthUseCase(oAuthRepository);
  }
}
