/*
 * Supplies a PincodeMapping from the same three inputs as the designation-list factory: a Context,
 * an AppDispatchers and a CoroutineScope. get() resolves the stored providers and forwards them
 * via the static providedPinCodeMapping to RepositoryModule.INSTANCE. The module's result must be
 * non-null.
 */
package com.belleria.repository.di;

import android.content.Context;

import com.belleria.repository.base.AppDispatchers;
import com.belleria.repository.mapping.PincodeMapping;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_ProvidedPinCodeMappingFactory implements Provider<PincodeMapping> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public RepositoryModule_ProvidedPinCodeMappingFactory(Provider<Context> contextProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PincodeMapping get() {
    // Every call fetches context, dispatchers and scope again, in that order.
    return providedPinCodeMapping(contextProvider.get(), appDispatchersProvider.get(), scopeProvider.get());
  }

  public static RepositoryModule_ProvidedPinCodeMappingFactory create(
      Provider<Context> contextProvider, Provider<AppDispatchers> appDispatchersProvider,
      Provider<CoroutineScope> scopeProvider) {
    // Has the same effect as the public constructor; either route leaves all three dependencies
    // unresolved.
    return new RepositoryModule_ProvidedPinCodeMappingFactory(contextProvider, appDispatchersProvider, scopeProvider);
  }

  public static PincodeMapping providedPinCodeMapping(Context context,
      AppDispatchers appDispatchers, CoroutineScope scope) {
    // checkNotNullFromProvides throws if the module returns null instead of a mapping.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providedPinCodeMapping(context, appDispatchers, scope));
  }
}
