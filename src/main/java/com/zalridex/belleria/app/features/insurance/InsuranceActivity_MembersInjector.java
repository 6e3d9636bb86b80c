/*
 * Fills the insurance activity's fields from two Dagger providers. injectMembers takes a
 * DeepLinkManager and passes it to the AppActivity injector, then takes a UserManager and assigns
 * it directly.
 */
package com.zalridex.belleria.app.features.insurance;

import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.manager.DeepLinkManager;
import com.zalridex.belleria.app.view.activity.AppActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceActivity_MembersInjector implements MembersInjector<InsuranceActivity> {
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public InsuranceActivity_MembersInjector(Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<InsuranceActivity> create(
      Provider<DeepLinkManager> deepLinkManagerProvider, Provider<UserManager> userManagerProvider) {
    return new InsuranceActivity_MembersInjector(deepLinkManagerProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(InsuranceActivity instance) {
    // The inherited field is set first, through the AppActivity injector, before this class's own
    // field.
    AppActivity_MembersInjector.injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Writes the field directly, so userManager must not be private.
   */
  public static void injectUserManager(InsuranceActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
