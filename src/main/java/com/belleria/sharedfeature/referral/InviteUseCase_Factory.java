/*
 * Assembles InviteUseCase from four collaborators: an invite repository, a configs use case, a
 * coroutine scope and a ReferralUseCase. The factory stores one Provider per dependency. get()
 * resolves them in constructor order and hands them to newInstance(), which other code can also
 * call directly with ready instances.
 */
package com.belleria.sharedfeature.referral;

import com.belleria.repository.config.ConfigsUseCase;
import com.belleria.repository.invite.InviteRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class InviteUseCase_Factory implements Provider<InviteUseCase> {
  private final Provider<InviteRepository> inviteRepositoryProvider;

  private final Provider<ConfigsUseCase> configUseCaseProvider;

  /**
   * Scope passed in from outside for the use case's work. Its lifetime comes from whatever binds
   * the CoroutineScope; this factory neither creates nor cancels it.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<ReferralUseCase> referralUseCaseProvider;

  public InviteUseCase_Factory(Provider<InviteRepository> inviteRepositoryProvider,
      Provider<ConfigsUseCase> configUseCaseProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<ReferralUseCase> referralUseCaseProvider) {
    this.inviteRepositoryProvider = inviteRepositoryProvider;
    this.configUseCaseProvider = configUseCaseProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.referralUseCaseProvider = referralUseCaseProvider;
  }

  @Override
  public InviteUseCase get() {
    // Queries all four providers in argument order on each call, so a new InviteUseCase is built
    // every time.
    return newInstance(inviteRepositoryProvider.get(), configUseCaseProvider.get(), externalScopeProvider.get(), referralUseCaseProvider.get());
  }

  public static InviteUseCase_Factory create(
      Provider<InviteRepository> inviteRepositoryProvider,
      Provider<ConfigsUseCase> configUseCaseProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<ReferralUseCase> referralUseCaseProvider) {
    return new InviteUseCase_Factory(inviteRepositoryProvider, configUseCaseProvider, externalScopeProvider, referralUseCaseProvider);
  }

  public static InviteUseCase newInstance(InviteRepository inviteRepository,
      ConfigsUseCase configUseCase, CoroutineScope externalScope,
      ReferralUseCase referralUseCase) {
    return new InviteUseCase(inviteRepository, configUseCase, externalScope, referralUseCase);
  }
}
