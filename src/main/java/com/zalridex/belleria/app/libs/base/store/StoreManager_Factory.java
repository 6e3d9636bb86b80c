/*
 * Provider that makes a new StoreManager from the injected context on each get call. It does not
 * set the shared instance that init creates, so getInstance still requires init to have run.
 */
package com.zalridex.belleria.app.libs.base.store;

import android.content.Context;

import javax.inject.Provider;

public final class StoreManager_Factory implements Provider<StoreManager> {
  private final Provider<Context> contextProvider;

  public StoreManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StoreManager get() {
    return newInstance(contextProvider.get());
  }

  public static StoreManager_Factory create(Provider<Context> contextProvider) {
    return new StoreManager_Factory(contextProvider);
  }

  public static StoreManager newInstance(Context pContext) {
    return new StoreManager(pContext);
  }
}
