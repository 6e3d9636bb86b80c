/*
 * Injection factory for FacebookProvider. get() asks the Context provider and constructs a new
 * FacebookProvider through newInstance each time, and create() wraps a given provider.
 */
package com.belleria.remote.authenticator.provider;

import android.content.Context;

import javax.inject.Provider;

public final class FacebookProvider_Factory implements Provider<FacebookProvider> {
  private final Provider<Context> contextProvider;

  public FacebookProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FacebookProvider get() {
    // No instance is cached, so every call yields a distinct FacebookProvider.
    return newInstance(contextProvider.get());
  }

  public static FacebookProvider_Factory create(Provider<Context> contextProvider) {
    return new FacebookProvider_Factory(contextProvider);
  }

  public static FacebookProvider newInstance(Context context) {
    return new FacebookProvider(context);
  }
}
