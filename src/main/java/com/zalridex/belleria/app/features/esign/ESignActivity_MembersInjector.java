/*
 * Fills ESignActivity's injected fields from providers: first the inherited deep-link manager
 * through the base activity's injector, then the user manager directly. Hilt_ESignActivity
 * triggers injectMembers through the generated component.
 */
package com.zalridex.belleria.app.features.esign;

import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.manager.DeepLinkManager;
import com.zalridex.belleria.app.view.activity.AppActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ESignActivity_MembersInjector implements MembersInjector<ESignActivity> {
  // Only the providers are stored here; get is called on them each time injectMembers runs.
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public ESignActivity_MembersInjector(Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<ESignActivity> create(
      Provider<DeepLinkManager> deepLinkManagerProvider, Provider<UserManager> userManagerProvider) {
    return new ESignActivity_MembersInjector(deepLinkManagerProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(ESignActivity instance) {
    // The base-class field is filled first, then this class's own field.
    AppActivity_MembersInjector.injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  // A plain field assignment, so ESignActivity's userManager must stay reachable from this
  // package.
  public static void injectUserManager(ESignActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
