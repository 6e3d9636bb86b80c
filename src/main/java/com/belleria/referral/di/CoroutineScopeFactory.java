/*
 * Bridges the injection graph to ReferralModule's coroutine scope. get() pulls AppDispatchers from
 * its provider and passes it to the static provideCoroutineScope, which callers can also use
 * directly.
 */
package com.belleria.referral.di;

import com.belleria.repository.base.AppDispatchers;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies the module's CoroutineScope built from AppDispatchers. Each get() asks the module again, so this
 * class keeps no instance.
 */
public final class CoroutineScopeFactory implements Provider<CoroutineScope> {
  private final ReferralModule module;

  private final Provider<AppDispatchers> appDispatcherProvider;

  public CoroutineScopeFactory(ReferralModule module,
      Provider<AppDispatchers> appDispatcherProvider) {
    this.module = module;
    this.appDispatcherProvider = appDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScope(module, appDispatcherProvider.get());
  }

  public static CoroutineScope provideCoroutineScope(ReferralModule instance,
      AppDispatchers appDispatcher) {
    // checkNotNullFromProvides throws if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope(appDispatcher));
  }
}
