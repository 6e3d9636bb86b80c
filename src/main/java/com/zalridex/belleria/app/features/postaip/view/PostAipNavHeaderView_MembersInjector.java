/*
 * Dagger members injector that assigns a UserManager to the header view's public field.
 * injectMembers takes a value from the provider on each call and hands it to the static helper,
 * which does the plain field write.
 */
package com.zalridex.belleria.app.features.postaip.view;

import com.belleria.repository.session.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostAipNavHeaderView_MembersInjector implements MembersInjector<PostAipNavHeaderView> {
  private final Provider<UserManager> userManagerProvider;

  public PostAipNavHeaderView_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<PostAipNavHeaderView> create(
      Provider<UserManager> userManagerProvider) {
    return new PostAipNavHeaderView_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(PostAipNavHeaderView instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(PostAipNavHeaderView instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
