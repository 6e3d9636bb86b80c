/*
 * Fills SettingsFragment's three injected fields from Dagger providers. create and the constructor
 * only store the providers, and nothing is resolved until injectMembers. injectMembers calls get
 * on each provider in turn and assigns the result through the static helpers. The helpers write
 * the fragment's fields directly, so those fields must be visible within this package.
 */
package com.zalridex.belleria.app.features.setting;

import com.belleria.repository.picasso.PicassoUseCase;
import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.manager.UserSessionProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<UserSessionProvider> userSessionProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PicassoUseCase> picassoUseCaseProvider;

  public SettingsFragment_MembersInjector(Provider<UserSessionProvider> userSessionProvider,
      Provider<UserManager> userManagerProvider, Provider<PicassoUseCase> picassoUseCaseProvider) {
    this.userSessionProvider = userSessionProvider;
    this.userManagerProvider = userManagerProvider;
    this.picassoUseCaseProvider = picassoUseCaseProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<UserSessionProvider> userSessionProvider, Provider<UserManager> userManagerProvider,
      Provider<PicassoUseCase> picassoUseCaseProvider) {
    return new SettingsFragment_MembersInjector(userSessionProvider, userManagerProvider, picassoUseCaseProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each get call asks the provider for a value. Whether it returns a shared or a new instance
    // depends on the provider's binding.
    injectUserSessionProvider(instance, userSessionProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectPicassoUseCase(instance, picassoUseCaseProvider.get());
  }

  /**
   * Each static helper sets one field on its own, without going through the providers.
   */
  public static void injectUserSessionProvider(SettingsFragment instance,
      UserSessionProvider userSessionProvider) {
    instance.userSessionProvider = userSessionProvider;
  }

  public static void injectUserManager(SettingsFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectPicassoUseCase(SettingsFragment instance,
      PicassoUseCase picassoUseCase) {
    instance.picassoUseCase = picassoUseCase;
  }
}
