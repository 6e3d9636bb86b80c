/*
 * Fills PinLockFragment's injected userManager field from a UserManager provider, asking the
 * provider for an instance on each injectMembers call.
 */
package com.zalridex.belleria.app.libs.base.feature.passcode;

import com.belleria.repository.session.UserManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PinLockFragment_MembersInjector implements MembersInjector<PinLockFragment> {
  private final Provider<UserManager> userManagerProvider;

  public PinLockFragment_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<PinLockFragment> create(
      Provider<UserManager> userManagerProvider) {
    return new PinLockFragment_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(PinLockFragment instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  @InjectedFieldSignature("com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment.userManager")
  public static void injectUserManager(PinLockFragment instance, UserManager userManager) {
    // Assigns the field directly, so userManager in PinLockFragment has to stay non-private for
    // this to compile.
    instance.userManager = userManager;
  }
}
