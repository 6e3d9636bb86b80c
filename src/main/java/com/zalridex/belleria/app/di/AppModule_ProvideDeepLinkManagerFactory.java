/*
 * Provider that builds a DeepLinkManager from the current UserManager. get() asks
 * userManagerProvider for a value on every call and returns a new DeepLinkManager each time;
 * create() and the public constructor are equivalent. The static method needs no factory instance
 * and rejects a null module result with a NullPointerException.
 */
package com.zalridex.belleria.app.di;

import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.manager.DeepLinkManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvideDeepLinkManagerFactory implements Provider<DeepLinkManager> {
  private final Provider<UserManager> userManagerProvider;

  public AppModule_ProvideDeepLinkManagerFactory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public DeepLinkManager get() {
    return provideDeepLinkManager(userManagerProvider.get());
  }

  public static AppModule_ProvideDeepLinkManagerFactory create(
      Provider<UserManager> userManagerProvider) {
    return new AppModule_ProvideDeepLinkManagerFactory(userManagerProvider);
  }

  public static DeepLinkManager provideDeepLinkManager(UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideDeepLinkManager(userManager));
  }
}
