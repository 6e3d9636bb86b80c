/*
 * Dagger members injector that fills PhoneLoginFragment.userManager. injectMembers takes a
 * UserManager from the stored Provider on each call and assigns it through the static
 * injectUserManager, which can also be called directly with an instance already at hand.
 */
package com.zalridex.belleria.app.features.qual.login;

import com.belleria.repository.session.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhoneLoginFragment_MembersInjector implements MembersInjector<PhoneLoginFragment> {
  private final Provider<UserManager> userManagerProvider;

  public PhoneLoginFragment_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<PhoneLoginFragment> create(Provider<UserManager> userManagerProvider) {
    return new PhoneLoginFragment_MembersInjector(userManagerProvider);
  }

  public static void injectUserManager(PhoneLoginFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @Override
  public void injectMembers(PhoneLoginFragment instance) {
    // Whether each call yields a new UserManager or a shared one depends on how the Provider's
    // binding is scoped.
    injectUserManager(instance, userManagerProvider.get());
  }
}
