/*
 * Supplies ConfigsUseCase objects for dependency injection by taking a ConfigRepository from its
 * provider and passing it to the constructor through newInstance.
 */
package com.belleria.sharedfeature.config;

import com.belleria.repository.config.ConfigRepository;

import javax.inject.Provider;

public final class ConfigsUseCase_Factory implements Provider<ConfigsUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public ConfigsUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public ConfigsUseCase get() {
    // Each call builds a new use case and reads the repository provider once.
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
