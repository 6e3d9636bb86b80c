/*
 * Produces SessionUseCase objects, each wrapping the UserManager returned by the stored provider
 * when get() is called.
 */
package com.belleria.repository.session;

import javax.inject.Provider;

public final class SessionUseCase_Factory implements Provider<SessionUseCase> {
  private final Provider<UserManager> userManagerProvider;

  public SessionUseCase_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SessionUseCase get() {
    return newInstance(userManagerProvider.get());
  }

  public static SessionUseCase_Factory create(Provider<UserManager> userManagerProvider) {
    return new SessionUseCase_Factory(userManagerProvider);
  }

  /**
   * Builds directly from an existing UserManager, with no provider involved.
   */
  public static SessionUseCase newInstance(UserManager userManager) {
    return new SessionUseCase(userManager);
  }
}
