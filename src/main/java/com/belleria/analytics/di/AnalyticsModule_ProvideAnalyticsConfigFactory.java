/*
 * Builds the AnalyticsConfig for the graph. get() asks contextProvider for a Context on each call
 * and passes it, with the held module, to the static provideAnalyticsConfig, which calls the
 * module and rejects a null result. Nothing is cached, so every get() returns whatever the module
 * produces for that call.
 */
package com.belleria.analytics.di;

import android.content.Context;

import com.belleria.analytics.core.AnalyticsConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsConfigFactory implements Provider {
  /**
   * The module instance does the actual construction and is fixed when the factory is created.
   */
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideAnalyticsConfigFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsConfig get() {
    return provideAnalyticsConfig(module, contextProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsConfigFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideAnalyticsConfigFactory(module, contextProvider);
  }

  /**
   * Static entry for callers that already hold a Context. The module's result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AnalyticsConfig provideAnalyticsConfig(AnalyticsModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsConfig(context));
  }
}
