/*
 * Supplies a CMDashboardActivity with its injected dependencies. injectMembers first sets the deep
 * link manager through the AppActivity injector, then the user manager, taking a fresh value from
 * each Provider on every call.
 */
package com.zalridex.belleria.app.features.postaip.cmlegacy;

import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.manager.DeepLinkManager;
import com.zalridex.belleria.app.view.activity.AppActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CMDashboardActivity_MembersInjector implements MembersInjector<CMDashboardActivity> {
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public CMDashboardActivity_MembersInjector(Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<CMDashboardActivity> create(
      Provider<DeepLinkManager> deepLinkManagerProvider, Provider<UserManager> userManagerProvider) {
    return new CMDashboardActivity_MembersInjector(deepLinkManagerProvider, userManagerProvider);}

  @Override
  public void injectMembers(CMDashboardActivity instance) {
    AppActivity_MembersInjector.injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Writes the public userManager field directly, which is why that field cannot be private.
   */
  public static void injectUserManager(CMDashboardActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
