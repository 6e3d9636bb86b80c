/*
 * Injection provider that builds an ActionCenterConfigurationService from a context and a
 * UserManager taken from their providers. Each get call creates a new service through the
 * two-argument constructor and does not reuse the static singleton; newInstance builds one
 * directly from values already at hand.
 */
package com.zalridex.belleria.app.libs.base.config.actioncenter;

import android.content.Context;

import com.belleria.repository.session.UserManager;

import javax.inject.Provider;

public final class ActionCenterConfigurationService_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  public ActionCenterConfigurationService_Factory(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static ActionCenterConfigurationService_Factory create(
      Provider<Context> contextProvider, Provider<UserManager> userManagerProvider) {
    return new ActionCenterConfigurationService_Factory(contextProvider, userManagerProvider);
  }

  @Override
  public ActionCenterConfigurationService get() {
    // Both providers are queried again on every call.
    return newInstance(contextProvider.get(), userManagerProvider.get());
  }

  public static ActionCenterConfigurationService newInstance(Context context,
      UserManager userManager) {
    return new ActionCenterConfigurationService(context, userManager);
  }
}
