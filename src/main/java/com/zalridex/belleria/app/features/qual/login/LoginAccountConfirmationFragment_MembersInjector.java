/*
 * Assigns the fragment's public userManager field. injectMembers takes one UserManager from the
 * Provider on each call and passes it to the static injectUserManager, which does the plain field
 * assignment. create and the constructor only store the provider.
 */
package com.zalridex.belleria.app.features.qual.login;

import com.belleria.repository.session.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginAccountConfirmationFragment_MembersInjector implements MembersInjector<LoginAccountConfirmationFragment> {
  private final Provider<UserManager> userManagerProvider;

  public LoginAccountConfirmationFragment_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<LoginAccountConfirmationFragment> create(
      Provider<UserManager> userManagerProvider) {
    return new LoginAccountConfirmationFragment_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(LoginAccountConfirmationFragment instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(LoginAccountConfirmationFragment instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }
}
