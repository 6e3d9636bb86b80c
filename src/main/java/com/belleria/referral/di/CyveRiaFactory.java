/*
 * Builds a CyveRiaProvider from ReferralModule.createCyveRiaProvider, with its four inputs drawn
 * from injected providers. get() resolves the providers in the fixed order Context,
 * LocalRepository, UserManager, CoroutineScope. It then delegates to the static provideCyveRia,
 * which callers holding ready instances can call directly.
 */
package com.belleria.referral.di;

import android.content.Context;

import com.belleria.referral.cyveria.CyveRiaProvider;
import com.belleria.repository.local.LocalRepository;
import com.belleria.repository.session.UserManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies CyveRiaProvider through the module. Each get() calls every provider's get() and
 * then the module method again; nothing is kept in this class.
 */
public final class CyveRiaFactory implements Provider<CyveRiaProvider> {
  private final ReferralModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public CyveRiaFactory(ReferralModule module, Provider<Context> contextProvider,
      Provider<LocalRepository> localRepositoryProvider, Provider<UserManager> userManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public CyveRiaProvider get() {
    // Arguments are evaluated left to right, so a provider that throws stops the later ones from
    // being asked and the module from being called.
    return provideCyveRia(module, contextProvider.get(), localRepositoryProvider.get(), userManagerProvider.get(), coroutineScopeProvider.get());
  }

  public static CyveRiaProvider provideCyveRia(ReferralModule instance, Context context,
      LocalRepository localRepository, UserManager userManager, CoroutineScope coroutineScope) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createCyveRiaProvider(context, localRepository, userManager, coroutineScope));
  }
}
