/*
 * A dependency-injection Provider that builds AppConfigurationService from a Context provider and
 * a UserManager provider.
 */
package com.zalridex.belleria.app.libs.base.config.app;

import android.content.Context;

import com.belleria.repository.session.UserManager;

import javax.inject.Provider;

public final class AppConfigurationService_Factory implements Provider<AppConfigurationService> {
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  public AppConfigurationService_Factory(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Each call asks both providers again and builds a new service, so this factory caches nothing.
   */
  @Override
  public AppConfigurationService get() {
    return newInstance(contextProvider.get(), userManagerProvider.get());
  }

  /**
   * Wraps the two providers without reading them; values are drawn only when get is called.
   */
  public static AppConfigurationService_Factory create(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    return new AppConfigurationService_Factory(contextProvider, userManagerProvider);
  }

  /**
   * Builds the service directly from given values, bypassing the providers.
   */
  public static AppConfigurationService newInstance(Context context, UserManager userManager) {
    return new AppConfigurationService(context, userManager);
  }
}
