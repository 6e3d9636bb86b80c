/*
 * Supplies ContentInterceptor objects, which need no dependencies, through one shared factory
 * instance.
 */
package com.belleria.remote.interceptors;

import javax.inject.Provider;

public final class ContentInterceptor_Factory implements Provider<ContentInterceptor> {
  @Override
  public ContentInterceptor get() {
    return newInstance();
  }

  public static ContentInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentInterceptor newInstance() {
    return new ContentInterceptor();
  }

  /**
   * INSTANCE is created only when create first touches this holder class, so the JVM's class
   * initialization yields a single, lazily built factory.
   */
  public static final class InstanceHolder {
    private static final ContentInterceptor_Factory INSTANCE = new ContentInterceptor_Factory();

    private InstanceHolder() {}
  }
}
