/*
 * Dagger provider for the coroutine scope declared in SupportModule. get resolves AppDispatchers
 * from its provider and passes it to the module's provideExternalScope. The static
 * provideExternalScope makes the same call without needing a factory instance.
 */
package com.belleria.support.di;

import com.belleria.repository.base.AppDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SupportModule_ProvideExternalScopeFactory implements Provider<CoroutineScope> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  public SupportModule_ProvideExternalScopeFactory(Provider<AppDispatchers> appDispatchersProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideExternalScope(appDispatchersProvider.get());
  }

  public static SupportModule_ProvideExternalScopeFactory create(
      Provider<AppDispatchers> appDispatchersProvider) {
    return new SupportModule_ProvideExternalScopeFactory(appDispatchersProvider);
  }

  public static CoroutineScope provideExternalScope(AppDispatchers appDispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // scope never reaches consumers.
    return Preconditions.checkNotNullFromProvides(SupportModule.INSTANCE.provideExternalScope(appDispatchers));
  }
}
