/*
 * Puts a UserManager into an APRView's userManager field, taking a fresh value from the provider
 * on each injectMembers call. The static create builds the injector from a provider, and the
 * static injectUserManager sets the field directly without one.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer;

import com.belleria.repository.session.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class APRView_MembersInjector implements MembersInjector<APRView> {
  private final Provider<UserManager> userManagerProvider;

  public APRView_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<APRView> create(Provider<UserManager> userManagerProvider) {
    return new APRView_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(APRView instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(APRView instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
