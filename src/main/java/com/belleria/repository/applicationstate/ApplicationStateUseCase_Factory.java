/*
 * Produces ApplicationStateUseCase objects from four inputs: an ApplicationStateRepository, an
 * OAuthRepository, an ApplicationStateParser and an external CoroutineScope. Each input comes from
 * its own provider stored at construction. get resolves all four in argument order and hands them
 * to newInstance, so the factory itself keeps no instances between calls.
 */
package com.belleria.repository.applicationstate;

import com.belleria.repository.oauth.OAuthRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ApplicationStateUseCase_Factory implements Provider<ApplicationStateUseCase> {
  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  /**
   * The field is named for auth but holds an OAuthRepository provider, whose result newInstance
   * passes as the second constructor argument.
   */
  private final Provider<OAuthRepository> authRepositoryProvider;

  private final Provider<ApplicationStateParser> applicationStateParserProvider;

  /**
   * The scope has the same type the repository factory takes, and whether both receive one shared
   * scope depends on how these providers are bound.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  public ApplicationStateUseCase_Factory(
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<OAuthRepository> authRepositoryProvider,
      Provider<ApplicationStateParser> applicationStateParserProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.applicationStateParserProvider = applicationStateParserProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public ApplicationStateUseCase get() {
    // If the parser provider comes from ApplicationStateParser_Factory.create, each call here gets
    // a new parser, since that factory builds one per get.
    return newInstance(applicationStateRepositoryProvider.get(), authRepositoryProvider.get(), applicationStateParserProvider.get(), externalScopeProvider.get());
  }

  public static ApplicationStateUseCase_Factory create(
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<OAuthRepository> authRepositoryProvider,
      Provider<ApplicationStateParser> applicationStateParserProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new ApplicationStateUseCase_Factory(applicationStateRepositoryProvider, authRepositoryProvider, applicationStateParserProvider, externalScopeProvider);
  }

  public static ApplicationStateUseCase newInstance(
      ApplicationStateRepository applicationStateRepository, OAuthRepository authRepository,
      ApplicationStateParser applicationStateParser, CoroutineScope externalScope) {
    return new ApplicationStateUseCase(applicationStateRepository, authRepository, applicationStateParser, externalScope);
  }
}
