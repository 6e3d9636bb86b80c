/*
 * Creates MultiPartUseCase objects, which take no dependencies. create hands out one shared
 * factory kept in a holder class, while get and newInstance still build a fresh use case on every
 * call.
 */
package com.belleria.remote.support;

import javax.inject.Provider;

public final class MultiPartUseCase_Factory implements Provider<MultiPartUseCase> {
  @Override
  public MultiPartUseCase get() {
    return newInstance();
  }

  public static MultiPartUseCase_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MultiPartUseCase newInstance() {
    return new MultiPartUseCase();
  }

  public static final class InstanceHolder {
    private static final MultiPartUseCase_Factory INSTANCE = new MultiPartUseCase_Factory();

    private InstanceHolder() {}

    public static MultiPartUseCase_Factory getInstance() {
      return INSTANCE;
    }
  }
}
