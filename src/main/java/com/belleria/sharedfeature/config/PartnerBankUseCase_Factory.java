/*
 * Supplies PartnerBankUseCase objects for dependency injection. It keeps providers for
 * ConfigRepository, LocalRepository and PosLending, and get() takes one value from each and passes
 * them to newInstance, which calls the constructor in that order.
 */
package com.belleria.sharedfeature.config;

import com.belleria.repository.config.ConfigRepository;
import com.belleria.repository.local.LocalRepository;
import com.belleria.sharedfeature.pos.PosLending;

import javax.inject.Provider;

public final class PartnerBankUseCase_Factory implements Provider<PartnerBankUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<PosLending> posLendingProvider;

  public PartnerBankUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<PosLending> posLendingProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.posLendingProvider = posLendingProvider;
  }

  @Override
  public PartnerBankUseCase get() {
    // Each call constructs a new use case, reading the providers in the order config, local, then
    // PosLending.
    return newInstance(configRepositoryProvider.get(), localRepositoryProvider.get(), posLendingProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a factory without reading any of them.
   */
  public static PartnerBankUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<PosLending> posLendingProvider) {
    return new PartnerBankUseCase_Factory(configRepositoryProvider, localRepositoryProvider, posLendingProvider);
  }

  public static PartnerBankUseCase newInstance(ConfigRepository configRepository,
      LocalRepository localRepository, PosLending posLending) {
    return new PartnerBankUseCase(configRepository, localRepository, posLending);
  }
}
