/*
 * Creates ModuleNavigator objects from four providers. The Context, LocalDataSource and
 * CoroutineScope are resolved when get() runs, while the UserSessionProvider is wrapped and
 * resolved later. Each get() builds a new navigator, and newInstance lets code construct one
 * directly from values it already holds.
 */
package com.zalridex.belleria.app.di;

import android.content.Context;

import com.belleria.local.provider.LocalDataSource;
import com.zalridex.belleria.app.manager.UserSessionProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Creates {@link ModuleNavigator} instances; the user session provider is handed over lazily.
 */
public final class ModuleNavigator_Factory implements Provider<ModuleNavigator> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<UserSessionProvider> userSessionProvider;

  public ModuleNavigator_Factory(Provider<Context> contextProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<UserSessionProvider> userSessionProvider) {
    this.contextProvider = contextProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public ModuleNavigator get() {
    // DoubleCheck.lazy defers userSessionProvider.get() until the navigator first calls Lazy.get()
    // and then reuses that value, locking against concurrent first calls. A new Lazy is made on
    // each get(), so two navigators do not share the cached session provider.
    return newInstance(contextProvider.get(), localDataSourceProvider.get(), externalScopeProvider.get(), DoubleCheck.lazy(userSessionProvider));
  }

  public static ModuleNavigator_Factory create(Provider<Context> contextProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<UserSessionProvider> userSessionProvider) {
    return new ModuleNavigator_Factory(contextProvider, localDataSourceProvider, externalScopeProvider, userSessionProvider);
  }

  public static ModuleNavigator newInstance(Context context, LocalDataSource localDataSource,
      CoroutineScope externalScope, Lazy<UserSessionProvider> userSessionProvider) {
    return new ModuleNavigator(context, localDataSource, externalScope, userSessionProvider);
  }
}
