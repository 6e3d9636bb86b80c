package com.zalridex.belleria.app.features.applicationstatus;

import com.belleria.repository.session.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's injected userManager.
 */
public final class ApplicationStatusFragment_MembersInjector implements MembersInjector<ApplicationStatusFragment> {
  private final Provider<UserManager> userManagerProvider;

  public ApplicationStatusFragment_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<ApplicationStatusFragment> create(
      Provider<UserManager> userManagerProvider) {
    return new ApplicationStatusFragment_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(ApplicationStatusFragment instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(ApplicationStatusFragment instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }
}
