/*
 * Produces ReferralManager2 via ReferralModule.provideReferralManager. get() gathers a Context, a
 * CyveRiaProvider and a CoroutineScope from the stored providers and hands them to the static
 * provideReferralService. That static method also serves callers that already hold those objects.
 */
package com.belleria.referral.di;

import android.content.Context;

import com.belleria.referral.ReferralManager2;
import com.belleria.referral.cyveria.CyveRiaProvider;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies ReferralManager2 through the module. Each get() fetches Context, CyveRiaProvider
 * and CoroutineScope from their providers, then calls the module anew.
 */
public final class ReferralServiceFactory implements Provider<ReferralManager2> {
  private final ReferralModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the CyveRiaProvider argument; whether it is shared or rebuilt per get() depends on
   * the Provider passed in.
   */
  private final Provider<CyveRiaProvider> providerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ReferralServiceFactory(ReferralModule module, Provider<Context> contextProvider,
      Provider<CyveRiaProvider> providerProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.providerProvider = providerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ReferralManager2 get() {
    // Providers are asked left to right: Context, then CyveRiaProvider, then CoroutineScope. An
    // exception in one skips the rest and the module call.
    return provideReferralService(module, contextProvider.get(), providerProvider.get(), coroutineScopeProvider.get());
  }

  public static ReferralManager2 provideReferralService(ReferralModule instance, Context context,
      CyveRiaProvider provider, CoroutineScope coroutineScope) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideReferralManager(context, provider, coroutineScope));
  }
}
