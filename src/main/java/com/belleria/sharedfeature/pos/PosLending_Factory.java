/*
 * Supplies PosLending instances for dependency injection. The factory keeps one provider for a
 * local repository and one for a config repository. Each time get() is called, it resolves both
 * and passes them to the PosLending constructor through newInstance().
 */
package com.belleria.sharedfeature.pos;

import com.belleria.repository.config.ConfigRepository;
import com.belleria.repository.local.LocalRepository;

import javax.inject.Provider;

public final class PosLending_Factory implements Provider<PosLending> {
  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public PosLending_Factory(Provider<LocalRepository> localRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PosLending get() {
    // Resolves the local repository before the config repository, and builds a fresh PosLending on
    // every call.
    return newInstance(localRepositoryProvider.get(), configRepositoryProvider.get());
  }

  public static PosLending_Factory create(Provider<LocalRepository> localRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new PosLending_Factory(localRepositoryProvider, configRepositoryProvider);
  }

  public static PosLending newInstance(LocalRepository localRepository,
      ConfigRepository configRepository) {
    return new PosLending(localRepository, configRepository);
  }
}
