/*
 * Creates RSAProvider objects that need no dependencies. The factory holds no state, so create()
 * hands out one shared factory, while get() and newInstance still construct a new RSAProvider on
 * each call.
 */
package com.belleria.remote.di;

import javax.inject.Provider;

public final class RSAProvider_Factory implements Provider<RSAProvider> {
  @Override
  public RSAProvider get() {
    return newInstance();
  }

  public static RSAProvider_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static RSAProvider newInstance() {
    return new RSAProvider();
  }

  // Lazily holds the shared factory instance.
  public static final class InstanceHolder {
    private static final RSAProvider_Factory INSTANCE = new RSAProvider_Factory();

    private InstanceHolder() {}

    public static RSAProvider_Factory getInstance() {
      return INSTANCE;
    }
  }
}
