/*
 * Dagger provider for SupportConfigUseCase, which is built from a support-config repository, a
 * config repository and a SupportActionListener. The factory keeps one provider per dependency.
 * get resolves all three and passes them to newInstance in constructor order, and create is the
 * static way to build the factory.
 */
package com.belleria.support.domain;

import com.belleria.repository.config.ConfigRepository;
import com.belleria.repository.supportconfig.SupportConfigRepository;
import com.belleria.support.di.SupportActionListener;

import javax.inject.Provider;

public final class SupportConfigUseCase_Factory implements Provider<SupportConfigUseCase> {
  private final Provider<SupportConfigRepository> supportConfigRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SupportActionListener> supportActionListenerProvider;

  public SupportConfigUseCase_Factory(
      Provider<SupportConfigRepository> supportConfigRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SupportActionListener> supportActionListenerProvider) {
    this.supportConfigRepositoryProvider = supportConfigRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.supportActionListenerProvider = supportActionListenerProvider;
  }

  @Override
  public SupportConfigUseCase get() {
    // All three providers are queried on every call, in argument order, so whatever scoping they
    // apply decides whether dependency instances are shared between use cases.
    return newInstance(supportConfigRepositoryProvider.get(), configRepositoryProvider.get(), supportActionListenerProvider.get());
  }

  public static SupportConfigUseCase_Factory create(
      Provider<SupportConfigRepository> supportConfigRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SupportActionListener> supportActionListenerProvider) {
    return new SupportConfigUseCase_Factory(supportConfigRepositoryProvider, configRepositoryProvider, supportActionListenerProvider);
  }

  public static SupportConfigUseCase newInstance(
      SupportConfigRepository supportConfigRepository, ConfigRepository configRepository,
      SupportActionListener supportActionListener) {
    // The three parameters have distinct types, so passing them in the wrong order fails to
    // compile instead of wiring the wrong dependency.
    return new SupportConfigUseCase(supportConfigRepository, configRepository, supportActionListener);
  }
}
