/*
 * Dagger members injector for KycExplanationActivity, built from two providers through create or
 * the constructor.
 */
package com.zalridex.belleria.app.features.kyc;

import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.manager.DeepLinkManager;
import com.zalridex.belleria.app.view.activity.AppActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KycExplanationActivity_MembersInjector implements MembersInjector<KycExplanationActivity> {
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public KycExplanationActivity_MembersInjector(Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<KycExplanationActivity> create(
      Provider<DeepLinkManager> deepLinkManagerProvider, Provider<UserManager> userManagerProvider) {
    return new KycExplanationActivity_MembersInjector(deepLinkManagerProvider, userManagerProvider);
  }

  /**
   * Assigns directly without a provider, so callers can supply an instance they already hold.
   */
  public static void injectUserManager(KycExplanationActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * Sets the deepLinkManager inherited from the AppActivity base through that class's injector,
   * then the activity's own userManager. Each provider is asked for an instance on every
   * injection, and the fields are assigned directly, so both must stay accessible.
   */
  @Override
  public void injectMembers(KycExplanationActivity instance) {
    AppActivity_MembersInjector.injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }
}
