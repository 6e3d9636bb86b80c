/*
 * Injection factory for GoogleProvider. get() asks the Context provider and builds a fresh
 * GoogleProvider through newInstance, and create() wraps a given provider.
 */
package com.belleria.remote.authenticator.provider;

import android.content.Context;

import javax.inject.Provider;

public final class GoogleProvider_Factory implements Provider<GoogleProvider> {
  private final Provider<Context> contextProvider;

  public GoogleProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleProvider get() {
    // Nothing is cached, so each call returns a new GoogleProvider.
    return newInstance(contextProvider.get());
  }

  public static GoogleProvider_Factory create(Provider<Context> contextProvider) {
    return new GoogleProvider_Factory(contextProvider);
  }

  public static GoogleProvider newInstance(Context context) {
    return new GoogleProvider(context);
  }
}
