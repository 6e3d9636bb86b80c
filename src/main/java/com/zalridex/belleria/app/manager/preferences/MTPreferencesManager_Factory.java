/*
 * Provider that builds a new MTPreferencesManager on each get(), taking a Context and a
 * UserManager from their providers at that moment.
 */
package com.zalridex.belleria.app.manager.preferences;

import android.content.Context;

import com.belleria.repository.session.UserManager;

import javax.inject.Provider;

public final class MTPreferencesManager_Factory implements Provider<MTPreferencesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  public MTPreferencesManager_Factory(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public MTPreferencesManager get() {
    // Nothing is cached, so each call yields a separate manager.
    return newInstance(contextProvider.get(), userManagerProvider.get());
  }

  public static MTPreferencesManager_Factory create(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    return new MTPreferencesManager_Factory(contextProvider, userManagerProvider);
  }

  /**
   * Builds the manager directly from ready values, with no providers involved.
   */
  public static MTPreferencesManager newInstance(Context context, UserManager userManager) {
    return new MTPreferencesManager(context, userManager);
  }
}
