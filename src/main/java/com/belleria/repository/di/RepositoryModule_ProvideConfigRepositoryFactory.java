/*
 * Supplies a ConfigRepository by passing an Android Context, a ConfigRestDataSource, a UserManager
 * and a LocalDataSource to RepositoryModule.INSTANCE.provideConfigRepository. The four providers
 * are kept as given and only asked for values inside get(), so constructing the factory builds
 * none of the four dependencies.
 */
package com.belleria.repository.di;

import android.content.Context;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.config.ConfigRestDataSource;
import com.belleria.repository.config.ConfigRepository;
import com.belleria.repository.session.UserManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideConfigRepositoryFactory implements Provider<ConfigRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigRestDataSource> configRestDataSourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  public RepositoryModule_ProvideConfigRepositoryFactory(Provider<Context> contextProvider,
      Provider<ConfigRestDataSource> configRestDataSourceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.configRestDataSourceProvider = configRestDataSourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  /**
   * Providers are asked in the order context, config data source, user manager, local data source,
   * because Java evaluates arguments left to right. Each call makes a fresh module call, with no
   * caching here.
   */
  @Override
  public ConfigRepository get() {
    return provideConfigRepository(contextProvider.get(), configRestDataSourceProvider.get(), userManagerProvider.get(), localDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideConfigRepositoryFactory create(
      Provider<Context> contextProvider, Provider<ConfigRestDataSource> configRestDataSourceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    return new RepositoryModule_ProvideConfigRepositoryFactory(contextProvider, configRestDataSourceProvider, userManagerProvider, localDataSourceProvider);
  }

  /**
   * Callable without a factory instance; the module's return value must be non-null, or
   * checkNotNullFromProvides throws.
   */
  public static ConfigRepository provideConfigRepository(Context context,
      ConfigRestDataSource configRestDataSource, UserManager userManager,
      LocalDataSource localDataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideConfigRepository(context, configRestDataSource, userManager, localDataSource));
  }
}
