/*
 * Builds a FacebookProvider from an Android Context and a CoroutineScope, each taken from its own
 * provider, by delegating to RemoteModule.INSTANCE. Nothing is cached here: every get() resolves
 * both inputs again and calls the module.
 */
package com.belleria.remote.di;

import android.content.Context;

import com.belleria.remote.authenticator.provider.FacebookProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RemoteModule_ProvideFacebookProviderFactory implements Provider<FacebookProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public RemoteModule_ProvideFacebookProviderFactory(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public FacebookProvider get() {
    // The context is resolved before the scope because Java evaluates arguments left to right, and
    // both are passed in the order provideFacebookProvider declares its parameters.
    return provideFacebookProvider(contextProvider.get(), scopeProvider.get());
  }

  public static RemoteModule_ProvideFacebookProviderFactory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new RemoteModule_ProvideFacebookProviderFactory(contextProvider, scopeProvider);
  }

  public static FacebookProvider provideFacebookProvider(Context context, CoroutineScope scope) {
    // A null result from the module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideFacebookProvider(context, scope));
  }
}
