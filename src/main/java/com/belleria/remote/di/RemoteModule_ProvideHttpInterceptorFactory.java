/*
 * Supplies the HttpLoggingInterceptor from RemoteModule.INSTANCE, and because it needs no inputs,
 * one shared factory object serves every caller of create().
 */
package com.belleria.remote.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RemoteModule_ProvideHttpInterceptorFactory implements Provider<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpInterceptor();
  }

  public static RemoteModule_ProvideHttpInterceptorFactory create() {
    return InstanceHolder.getInstance();
  }

  public static HttpLoggingInterceptor provideHttpInterceptor() {
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideHttpInterceptor());
  }

  /**
   * The JVM initializes this holder, and so creates INSTANCE, only on the first getInstance call,
   * and class initialization is thread-safe, so create() always returns the same factory.
   */
  public static final class InstanceHolder {
    private static final RemoteModule_ProvideHttpInterceptorFactory INSTANCE = new RemoteModule_ProvideHttpInterceptorFactory();

    private InstanceHolder() {}

    public static RemoteModule_ProvideHttpInterceptorFactory getInstance() {
      return INSTANCE;
    }
  }
}
