/*
 * Fills PostAipActivity's injected fields from three providers. Each injectMembers call takes a
 * fresh get() from every provider and assigns them in order: the deep link manager through
 * AppActivity_MembersInjector, then the user manager and the local data source through this
 * class's static setters.
 */
package com.zalridex.belleria.app.features.postaip;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.manager.DeepLinkManager;
import com.zalridex.belleria.app.view.activity.AppActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostAipActivity_MembersInjector implements MembersInjector<PostAipActivity> {
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  public PostAipActivity_MembersInjector(Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<LocalDataSource> localDataSourceProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  /**
   * Factory equivalent to the constructor; the providers are stored as given and are read only in
   * injectMembers.
   */
  public static MembersInjector<PostAipActivity> create(
      Provider<DeepLinkManager> deepLinkManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    return new PostAipActivity_MembersInjector(deepLinkManagerProvider, userManagerProvider, localDataSourceProvider);
  }

  @Override
  public void injectMembers(PostAipActivity instance) {
    // The deep link manager is an AppActivity member, so AppActivity_MembersInjector's static
    // setter assigns it.
    AppActivity_MembersInjector.injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectLocalDataSource(instance, localDataSourceProvider.get());
  }

  /**
   * Writes the field directly, so localDataSource must be visible to this package; it can be
   * called on its own without building an injector.
   */
  public static void injectLocalDataSource(PostAipActivity instance,
      LocalDataSource localDataSource) {
    instance.localDataSource = localDataSource;
  }

  public static void injectUserManager(PostAipActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
