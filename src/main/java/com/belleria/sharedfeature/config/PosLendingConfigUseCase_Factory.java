/*
 * Supplies PosLendingConfigUseCase objects for dependency injection, each built from a
 * ConfigsUseCase read from the stored provider.
 */
package com.belleria.sharedfeature.config;

import javax.inject.Provider;

public final class PosLendingConfigUseCase_Factory implements Provider<PosLendingConfigUseCase> {
  private final Provider<ConfigsUseCase> configsUseCaseProvider;

  public PosLendingConfigUseCase_Factory(Provider<ConfigsUseCase> configsUseCaseProvider) {
    this.configsUseCaseProvider = configsUseCaseProvider;
  }

  @Override
  public PosLendingConfigUseCase get() {
    // Every call builds a new use case and reads the provider once.
    return newInstance(configsUseCaseProvider.get());
  }

  public static PosLendingConfigUseCase_Factory create(
      Provider<ConfigsUseCase> configsUseCaseProvider) {
    return new PosLendingConfigUseCase_Factory(configsUseCaseProvider);
  }

  /**
   * Builds the use case from a ready ConfigsUseCase, with no provider involved.
   */
  public static PosLendingConfigUseCase newInstance(ConfigsUseCase configsUseCase) {
    return new PosLendingConfigUseCase(configsUseCase);
  }
}
