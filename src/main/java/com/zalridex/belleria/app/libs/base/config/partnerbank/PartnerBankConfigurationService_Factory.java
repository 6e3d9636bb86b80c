/*
 * Provides PartnerBankConfigurationService instances for injection by keeping Context and
 * UserManager providers. Each get call takes current values from both and passes them to the
 * public constructor through newInstance, producing a new service every time. create wraps
 * supplied providers in a factory, and newInstance builds a service straight from a context and
 * user manager.
 */
package com.zalridex.belleria.app.libs.base.config.partnerbank;

import android.content.Context;

import com.belleria.repository.session.UserManager;

import javax.inject.Provider;

public final class PartnerBankConfigurationService_Factory implements Provider<PartnerBankConfigurationService> {
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  public PartnerBankConfigurationService_Factory(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public PartnerBankConfigurationService get() {
    // Providers are read at call time, so each service sees whatever Context and UserManager they
    // currently supply.
    return newInstance(contextProvider.get(), userManagerProvider.get());
  }

  public static PartnerBankConfigurationService_Factory create(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    return new PartnerBankConfigurationService_Factory(contextProvider, userManagerProvider);
  }

  public static PartnerBankConfigurationService newInstance(Context context,
      UserManager userManager) {
    return new PartnerBankConfigurationService(context, userManager);
  }
}
