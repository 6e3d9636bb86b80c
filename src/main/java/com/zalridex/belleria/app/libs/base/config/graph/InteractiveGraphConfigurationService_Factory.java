/*
 * Provides InteractiveGraphConfigurationService instances for injection by holding Context and
 * UserManager providers. Every get call reads both providers and hands the values to the public
 * constructor via newInstance, so each call yields a new service. create builds the factory from
 * providers, and newInstance constructs a service directly from plain values.
 */
package com.zalridex.belleria.app.libs.base.config.graph;

import android.content.Context;

import com.belleria.repository.session.UserManager;

import javax.inject.Provider;

public final class InteractiveGraphConfigurationService_Factory implements Provider<InteractiveGraphConfigurationService> {
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  public InteractiveGraphConfigurationService_Factory(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public InteractiveGraphConfigurationService get() {
    // Both providers are queried on each call rather than once in the constructor.
    return newInstance(contextProvider.get(), userManagerProvider.get());
  }

  public static InteractiveGraphConfigurationService_Factory create(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    return new InteractiveGraphConfigurationService_Factory(contextProvider, userManagerProvider);
  }

  public static InteractiveGraphConfigurationService newInstance(Context context,
      UserManager userManager) {
    return new InteractiveGraphConfigurationService(context, userManager);
  }
}
