/*
 * Injects AppActivity's members with Dagger. It holds a Provider of DeepLinkManager, and on each
 * injectMembers call it takes a value from the provider and assigns it to the activity's public
 * deepLinkManager field through the static injectDeepLinkManager. create only wraps the given
 * provider.
 */
package com.zalridex.belleria.app.view.activity;

import com.zalridex.belleria.app.manager.DeepLinkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppActivity_MembersInjector implements MembersInjector<AppActivity> {
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  public AppActivity_MembersInjector(Provider<DeepLinkManager> deepLinkManagerProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  public static MembersInjector<AppActivity> create(Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new AppActivity_MembersInjector(deepLinkManagerProvider);
  }

  @Override
  public void injectMembers(AppActivity instance) {
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
  }

  public static void injectDeepLinkManager(AppActivity instance,
      DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }
}
