/*
 * Adapts AppModule.provideAppStoreManager to a javax Provider. get() resolves the Context afresh
 * and builds a new StoreManager on each call, with no caching. The static provideAppStoreManager
 * wraps the module call so that a null result throws a NullPointerException instead of reaching
 * callers.
 */
package com.zalridex.belleria.app.di;

import android.content.Context;

import com.zalridex.belleria.app.libs.base.store.StoreManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvideAppStoreManagerFactory implements Provider<StoreManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppStoreManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StoreManager get() {
    return provideAppStoreManager(contextProvider.get());
  }

  public static AppModule_ProvideAppStoreManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAppStoreManagerFactory(contextProvider);
  }

  public static StoreManager provideAppStoreManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideAppStoreManager(context));
  }
}
