/*
 * Provides a DesignationListParsing built from a Context, an AppDispatchers and a CoroutineScope.
 * The constructor and create() both capture only the three providers. get() resolves them and
 * routes through providedDesignationListParsing, the one place that calls
 * RepositoryModule.INSTANCE and enforces a non-null result.
 */
package com.belleria.repository.di;

import android.content.Context;

import com.belleria.repository.base.AppDispatchers;
import com.belleria.repository.mapping.DesignationListParsing;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_ProvidedDesignationListParsingFactory implements Provider<DesignationListParsing> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the AppDispatchers passed to the module together with the scope.
   */
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public RepositoryModule_ProvidedDesignationListParsingFactory(Provider<Context> contextProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DesignationListParsing get() {
    // Resolves context, then dispatchers, then scope, anew on each call, so this factory caches no
    // DesignationListParsing.
    return providedDesignationListParsing(contextProvider.get(), appDispatchersProvider.get(), scopeProvider.get());
  }

  public static RepositoryModule_ProvidedDesignationListParsingFactory create(
      Provider<Context> contextProvider, Provider<AppDispatchers> appDispatchersProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new RepositoryModule_ProvidedDesignationListParsingFactory(contextProvider, appDispatchersProvider, scopeProvider);
  }

  public static DesignationListParsing providedDesignationListParsing(Context context,
      AppDispatchers appDispatchers, CoroutineScope scope) {
    // A null from the module's providedDesignationListParsing throws here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providedDesignationListParsing(context, appDispatchers, scope));
  }
}
