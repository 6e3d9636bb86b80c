/*
 * Fills a PinLockActivity's injected fields from two providers. The DeepLinkManager field declared
 * in AppActivity is set through AppActivity_MembersInjector, and userSessionProvider is declared
 * here. Each injectMembers call asks both providers for an instance, so whether instances are
 * shared depends on how they are bound.
 */
package com.zalridex.belleria.app.libs.base.feature.passcode;

import com.zalridex.belleria.app.manager.DeepLinkManager;
import com.zalridex.belleria.app.manager.UserSessionProvider;
import com.zalridex.belleria.app.view.activity.AppActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PinLockActivity_MembersInjector implements MembersInjector<PinLockActivity> {
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<UserSessionProvider> userSessionProvider;

  public PinLockActivity_MembersInjector(Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<UserSessionProvider> userSessionProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<PinLockActivity> create(
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<UserSessionProvider> userSessionProvider) {
    return new PinLockActivity_MembersInjector(deepLinkManagerProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(PinLockActivity instance) {
    // Sets the superclass field before the subclass field, following Dagger's parent-first
    // injection order.
    AppActivity_MembersInjector.injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectUserSessionProvider(instance, userSessionProvider.get());
  }

  @InjectedFieldSignature("com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity.userSessionProvider")
  public static void injectUserSessionProvider(PinLockActivity instance,
      UserSessionProvider userSessionProvider) {
    // Plain field assignment, which is why the @Inject field in PinLockActivity must not be
    // private.
    instance.userSessionProvider = userSessionProvider;
  }
}
