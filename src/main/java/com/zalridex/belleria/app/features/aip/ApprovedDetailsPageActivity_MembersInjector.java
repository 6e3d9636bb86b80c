/*
 * Sets the activity's two injected members from providers: the deep-link manager through
 * AppActivity_MembersInjector and userManager through the static setter here. Each provider's
 * get() is called once per injectMembers call.
 */
package com.zalridex.belleria.app.features.aip;

import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.manager.DeepLinkManager;
import com.zalridex.belleria.app.view.activity.AppActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApprovedDetailsPageActivity_MembersInjector implements MembersInjector<ApprovedDetailsPageActivity> {
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public ApprovedDetailsPageActivity_MembersInjector(Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<ApprovedDetailsPageActivity> create(
      Provider<DeepLinkManager> deepLinkManagerProvider, Provider<UserManager> userManagerProvider) {
    return new ApprovedDetailsPageActivity_MembersInjector(deepLinkManagerProvider, userManagerProvider);}

  @Override
  public void injectMembers(ApprovedDetailsPageActivity instance) {
    // The parent activity's member is set before this class's own field, and both are set on the
    // same instance.
    AppActivity_MembersInjector.injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Assigns the field directly, which requires userManager to be non-private on the activity.
   */
  public static void injectUserManager(ApprovedDetailsPageActivity instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }
}
