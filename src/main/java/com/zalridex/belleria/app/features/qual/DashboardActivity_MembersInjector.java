/*
 * Assigns DashboardActivity's injected dependencies from four providers. injectMembers first sets
 * the deep-link manager through AppActivity_MembersInjector, because that field belongs to the
 * parent activity, and then sets the three fields declared in DashboardActivity. Each
 * injectMembers call asks every provider for an instance. The static inject methods can set a
 * single field on its own.
 */
package com.zalridex.belleria.app.features.qual;

import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.manager.DeepLinkManager;
import com.zalridex.belleria.app.manager.UserSessionProvider;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.view.activity.AppActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MTPreferencesManager> mtPreferencesManagerProvider;

  private final Provider<UserSessionProvider> userSessionProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public DashboardActivity_MembersInjector(Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<MTPreferencesManager> mtPreferencesManagerProvider,
      Provider<UserSessionProvider> userSessionProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.mtPreferencesManagerProvider = mtPreferencesManagerProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<DeepLinkManager> deepLinkManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<MTPreferencesManager> mtPreferencesManagerProvider,
      Provider<UserSessionProvider> userSessionProvider) {
    return new DashboardActivity_MembersInjector(deepLinkManagerProvider, userManagerProvider, mtPreferencesManagerProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    AppActivity_MembersInjector.injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectMtPreferencesManager(instance, mtPreferencesManagerProvider.get());
    injectUserSessionProvider(instance, userSessionProvider.get());
  }

  /**
   * Writes the field directly, which is why DashboardActivity declares these fields public instead
   * of private.
   */
  public static void injectUserManager(DashboardActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectMtPreferencesManager(DashboardActivity instance,
      MTPreferencesManager mtPreferencesManager) {
    instance.mtPreferencesManager = mtPreferencesManager;
  }

  public static void injectUserSessionProvider(DashboardActivity instance,
      UserSessionProvider userSessionProvider) {
    instance.userSessionProvider = userSessionProvider;
  }
}
