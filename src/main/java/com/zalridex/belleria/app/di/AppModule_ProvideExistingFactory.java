/*
 * Supplies MTPreferencesManager instances by taking a Context and a UserManager from two providers
 * and passing them to AppModule.provideExisting. Nothing is cached, so each get() yields a new
 * manager. The static provideExisting turns a null module result into a NullPointerException.
 */
package com.zalridex.belleria.app.di;

import android.content.Context;

import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvideExistingFactory implements Provider<MTPreferencesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  public AppModule_ProvideExistingFactory(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public MTPreferencesManager get() {
    // Context is resolved before UserManager; if either provider throws, no manager is built.
    return provideExisting(contextProvider.get(), userManagerProvider.get());
  }

  public static AppModule_ProvideExistingFactory create(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    return new AppModule_ProvideExistingFactory(contextProvider, userManagerProvider);
  }

  public static MTPreferencesManager provideExisting(Context context, UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideExisting(context, userManager));
  }
}
