/*
 * Yields a SupportConfigRepository built from an Android Context and a CoroutineScope. The two
 * providers sit in final fields until get() pulls one value from each and passes them through the
 * static helper to RepositoryModule.INSTANCE.
 */
package com.belleria.repository.di;

import android.content.Context;

import com.belleria.repository.supportconfig.SupportConfigRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_ProvideSupportConfigRepositoryFactory implements Provider<SupportConfigRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public RepositoryModule_ProvideSupportConfigRepositoryFactory(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SupportConfigRepository get() {
    // The Context is resolved before the scope, and both are resolved again on every call.
    return provideSupportConfigRepository(contextProvider.get(), coroutineScopeProvider.get());
  }

  public static RepositoryModule_ProvideSupportConfigRepositoryFactory create(
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new RepositoryModule_ProvideSupportConfigRepositoryFactory(contextProvider, coroutineScopeProvider);
  }

  public static SupportConfigRepository provideSupportConfigRepository(Context context,
      CoroutineScope coroutineScope) {
    // Any null from the module method is turned into an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSupportConfigRepository(context, coroutineScope));
  }
}
