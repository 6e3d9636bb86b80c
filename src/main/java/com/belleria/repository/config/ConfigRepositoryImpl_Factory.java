/*
 * Builds ConfigRepositoryImpl objects from four stored providers, one each for a Context, a
 * ConfigRestDataSource, a UserManager and a LocalDataSource. The static create method only wraps
 * the providers in a new factory. get asks each provider for a value and passes the four values to
 * newInstance, which calls the ConfigRepositoryImpl constructor directly. Nothing here caches the
 * result, so each get call builds a separate repository.
 */
package com.belleria.repository.config;

import android.content.Context;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.config.ConfigRestDataSource;
import com.belleria.repository.session.UserManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigRepositoryImpl_Factory implements Provider<ConfigRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigRestDataSource> configRestDataSourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  public ConfigRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ConfigRestDataSource> configRestDataSourceProvider,
      Provider<UserManager> userManagerProvider, Provider<LocalDataSource> localDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.configRestDataSourceProvider = configRestDataSourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public ConfigRepositoryImpl get() {
    // Providers are read at call time rather than at construction, so each call uses whatever the
    // providers hand out at that moment. The argument order has to match the parameters of
    // newInstance.
    return newInstance(contextProvider.get(), configRestDataSourceProvider.get(), userManagerProvider.get(), localDataSourceProvider.get());
  }

  public static ConfigRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ConfigRestDataSource> configRestDataSourceProvider,
      Provider<UserManager> userManagerProvider, Provider<LocalDataSource> localDataSourceProvider) {
    return new ConfigRepositoryImpl_Factory(contextProvider, configRestDataSourceProvider, userManagerProvider, localDataSourceProvider);
  }

  // Static so that callers that already hold the four dependencies can build a repository without
  // a factory or any providers.
  public static ConfigRepositoryImpl newInstance(Context context,
      ConfigRestDataSource configRestDataSource, UserManager userManager,
      LocalDataSource localDataSource) {
    return new ConfigRepositoryImpl(context, configRestDataSource, userManager, localDataSource);
  }
}
