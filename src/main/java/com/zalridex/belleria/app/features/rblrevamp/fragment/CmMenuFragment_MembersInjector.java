/*
 * Fills a CmMenuFragment's userManager field. injectMembers asks the provider for a UserManager
 * and passes it to the static setter, which can also be called directly with a ready instance.
 */
package com.zalridex.belleria.app.features.rblrevamp.fragment;

import com.belleria.repository.session.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CmMenuFragment_MembersInjector implements MembersInjector<CmMenuFragment> {
  private final Provider<UserManager> userManagerProvider;

  public CmMenuFragment_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<CmMenuFragment> create(Provider<UserManager> userManagerProvider) {
    return new CmMenuFragment_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(CmMenuFragment instance) {
    // get() runs on every injection, so whether fragments share one UserManager depends on the
    // provider.
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(CmMenuFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
