/*
 * Supplies ConfigsUseCase objects. get asks the stored ConfigRepository provider for a repository
 * and hands it to newInstance, which calls the constructor; create is a static shorthand for the
 * constructor.
 */
package com.belleria.repository.config;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigsUseCase_Factory implements Provider<ConfigsUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public ConfigsUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public ConfigsUseCase get() {
    // The repository is fetched anew on each call, and a new use case is built around it every
    // time.
    return newInstance(configRepositoryProvider.get());
  }

  public static ConfigsUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new ConfigsUseCase_Factory(configRepositoryProvider);
  }

  public static ConfigsUseCase newInstance(ConfigRepository configRepository) {
    return new ConfigsUseCase(configRepository);
  }
}
