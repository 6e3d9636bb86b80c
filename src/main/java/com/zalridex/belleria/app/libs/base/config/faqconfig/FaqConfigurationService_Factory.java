/*
 * Builds FaqConfigurationService objects for injection from a Context provider and a UserManager
 * provider. Each get call pulls fresh values from both providers and passes them to the public
 * two-argument constructor through newInstance, so every call yields a new service. create wraps
 * supplied providers in a factory, while newInstance constructs a service directly from plain
 * values.
 */
package com.zalridex.belleria.app.libs.base.config.faqconfig;

import android.content.Context;

import com.belleria.repository.session.UserManager;

import javax.inject.Provider;

public final class FaqConfigurationService_Factory implements Provider<FaqConfigurationService> {
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  public FaqConfigurationService_Factory(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public FaqConfigurationService get() {
    return newInstance(contextProvider.get(), userManagerProvider.get());
  }

  public static FaqConfigurationService_Factory create(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    return new FaqConfigurationService_Factory(contextProvider, userManagerProvider);
  }

  public static FaqConfigurationService newInstance(Context context, UserManager userManager) {
    return new FaqConfigurationService(context, userManager);
  }
}
