/*
 * Builds SupportConfigRepositoryImpl instances for dependency injection: it stores providers for
 * the Android Context and an external CoroutineScope, and each get() call takes one value from
 * each provider and passes both through newInstance to the constructor.
 */
package com.belleria.repository.supportconfig;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SupportConfigRepositoryImpl_Factory implements Provider<SupportConfigRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  public SupportConfigRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.contextProvider = contextProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public SupportConfigRepositoryImpl get() {
    // Every call constructs a new repository, and the providers are read in argument order,
    // context first.
    return newInstance(contextProvider.get(), externalScopeProvider.get());
  }

  public static SupportConfigRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new SupportConfigRepositoryImpl_Factory(contextProvider, externalScopeProvider);
  }

  public static SupportConfigRepositoryImpl newInstance(Context context,
      CoroutineScope externalScope) {
    return new SupportConfigRepositoryImpl(context, externalScope);
  }
}
