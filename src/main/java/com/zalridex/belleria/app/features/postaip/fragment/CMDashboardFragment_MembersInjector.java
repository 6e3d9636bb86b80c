/*
 * Dagger members injector for CMDashboardFragment. It holds a provider of DeepLinkManager, and on
 * injectMembers it asks the provider for a value and writes that value into the fragment's
 * deepLinkManager field.
 */
package com.zalridex.belleria.app.features.postaip.fragment;

import com.zalridex.belleria.app.manager.DeepLinkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CMDashboardFragment_MembersInjector implements MembersInjector<CMDashboardFragment> {
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  public CMDashboardFragment_MembersInjector(Provider<DeepLinkManager> deepLinkManagerProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  public static MembersInjector<CMDashboardFragment> create(
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new CMDashboardFragment_MembersInjector(deepLinkManagerProvider);
  }

  @Override
  public void injectMembers(CMDashboardFragment instance) {
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
  }

  /**
   * Being static, this can set the field without an injector instance; the field must be visible
   * in this package, so it cannot be private.
   */
  public static void injectDeepLinkManager(CMDashboardFragment instance,
      DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }
}
