/*
 * Assigns the activity's public userManager field. injectMembers draws one UserManager from the
 * Provider on each call and hands it to the static injectUserManager for the plain assignment;
 * create and the constructor only keep the provider.
 */
package com.zalridex.belleria.app.features.qual.login;

import com.belleria.repository.session.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserManager> userManagerProvider;

  public LoginActivity_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<UserManager> userManagerProvider) {
    return new LoginActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(LoginActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
