/*
 * Sets InteractiveFragment's userSessionProvider field. injectMembers takes one instance from the
 * provider per call and assigns it straight to the field, so the field must be visible within this
 * package.
 */
package com.zalridex.belleria.app.features.qual;

import com.zalridex.belleria.app.manager.UserSessionProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractiveFragment_MembersInjector implements MembersInjector<InteractiveFragment> {
  private final Provider<UserSessionProvider> userSessionProvider;

  /**
   * Only stores the provider; no instance is created until injectMembers runs.
   */
  public InteractiveFragment_MembersInjector(Provider<UserSessionProvider> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<InteractiveFragment> create(
      Provider<UserSessionProvider> userSessionProvider) {
    return new InteractiveFragment_MembersInjector(userSessionProvider);
  }

  @Override
  public void injectMembers(InteractiveFragment instance) {
    injectUserSessionProvider(instance, userSessionProvider.get());
  }

  public static void injectUserSessionProvider(InteractiveFragment instance,
      UserSessionProvider userSessionProvider) {
    instance.userSessionProvider = userSessionProvider;
  }
}
