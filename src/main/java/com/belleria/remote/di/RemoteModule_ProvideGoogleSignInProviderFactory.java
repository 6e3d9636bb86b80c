/*
 * Builds a GoogleProvider from a Context and a CoroutineScope by calling
 * RemoteModule.INSTANCE.provideGoogleSignInProvider. get() resolves both providers on each call
 * and holds no instance, while create() only stores the two providers for later use.
 */
package com.belleria.remote.di;

import android.content.Context;

import com.belleria.remote.authenticator.provider.GoogleProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RemoteModule_ProvideGoogleSignInProviderFactory implements Provider<GoogleProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public RemoteModule_ProvideGoogleSignInProviderFactory(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public GoogleProvider get() {
    // Arguments are resolved left to right, context then scope, and passed in the order
    // provideGoogleSignInProvider declares them.
    return provideGoogleSignInProvider(contextProvider.get(), scopeProvider.get());
  }

  public static RemoteModule_ProvideGoogleSignInProviderFactory create(
      Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider) {
    return new RemoteModule_ProvideGoogleSignInProviderFactory(contextProvider, scopeProvider);
  }

  public static GoogleProvider provideGoogleSignInProvider(Context context, CoroutineScope scope) {
    // A null from the module is turned into a NullPointerException, so the returned GoogleProvider
    // is never null.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideGoogleSignInProvider(context, scope));
  }
}
