/*
 * Supplies the MixPanelTracker. get() fetches an Application and then an AnalyticsConfig and
 * passes them, with the held module, to provideMixPanel. That method calls the module and routes
 * the result through Preconditions.checkNotNullFromProvides, so a null becomes a
 * NullPointerException. Nothing is cached, so each get() reaches the module again.
 */
package com.belleria.analytics.di;

import android.app.Application;

import com.belleria.analytics.core.AnalyticsConfig;
import com.belleria.analytics.mixpanel.MixPanelTracker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideMixPanelFactory implements Provider {
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsConfig> analyticsConfigProvider;

  public AnalyticsModule_ProvideMixPanelFactory(AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.analyticsConfigProvider = analyticsConfigProvider;
  }

  @Override
  public MixPanelTracker get() {
    return provideMixPanel(module, applicationProvider.get(), analyticsConfigProvider.get());
  }

  public static AnalyticsModule_ProvideMixPanelFactory create(AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider) {
    return new AnalyticsModule_ProvideMixPanelFactory(module, applicationProvider, analyticsConfigProvider);
  }

  /**
   * This method works without a factory instance when the caller already holds the Application and
   * config; no provider is consulted.
   */
  public static MixPanelTracker provideMixPanel(AnalyticsModule instance,
      Application application, AnalyticsConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.provideMixPanel(application, config));
  }
}
