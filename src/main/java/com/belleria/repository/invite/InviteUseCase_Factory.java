/*
 * Builds InviteUseCase objects from four providers: an InviteRepository, a local data source, a
 * ConfigsUseCase and a coroutine scope. Each get call resolves all four in that order and
 * constructs a new use case through newInstance.
 */
package com.belleria.repository.invite;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.repository.config.ConfigsUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class InviteUseCase_Factory implements Provider<InviteUseCase> {
  /**
   * Typed to the InviteRepository interface, so the binding behind this provider decides which
   * implementation the use case receives.
   */
  private final Provider<InviteRepository> inviteRepositoryProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<ConfigsUseCase> configUseCaseProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  public InviteUseCase_Factory(Provider<InviteRepository> inviteRepositoryProvider,
      Provider<LocalDataSource> localDataSourceProvider, Provider<ConfigsUseCase> configUseCaseProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.inviteRepositoryProvider = inviteRepositoryProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.configUseCaseProvider = configUseCaseProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public InviteUseCase get() {
    return newInstance(inviteRepositoryProvider.get(), localDataSourceProvider.get(), configUseCaseProvider.get(), externalScopeProvider.get());
  }

  public static InviteUseCase_Factory create(Provider<InviteRepository> inviteRepositoryProvider,
      Provider<LocalDataSource> localDataSourceProvider, Provider<ConfigsUseCase> configUseCaseProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new InviteUseCase_Factory(inviteRepositoryProvider, localDataSourceProvider, configUseCaseProvider, externalScopeProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the four dependencies can build a
   * use case directly; each argument reaches the constructor unchanged and in the same order.
   */
  public static InviteUseCase newInstance(InviteRepository inviteRepository,
      LocalDataSource localDataSource, ConfigsUseCase configUseCase, CoroutineScope externalScope) {
    return new InviteUseCase(inviteRepository, localDataSource, configUseCase, externalScope);
  }
}
