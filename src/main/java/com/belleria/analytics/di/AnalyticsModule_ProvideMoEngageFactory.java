/*
 * Supplies the MoEngageTracker. get() fetches an Application and then an AnalyticsConfig and
 * passes them, with the held module, to provideMoEngage. That method calls the module and routes
 * the result through Preconditions.checkNotNullFromProvides, so a null from the module surfaces as
 * a NullPointerException. No tracker is kept, so each get() calls the module anew.
 */
package com.belleria.analytics.di;

import android.app.Application;

import com.belleria.analytics.core.AnalyticsConfig;
import com.belleria.analytics.moengage.MoEngageTracker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideMoEngageFactory implements Provider {
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsConfig> analyticsConfigProvider;

  public AnalyticsModule_ProvideMoEngageFactory(AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.analyticsConfigProvider = analyticsConfigProvider;
  }

  @Override
  public MoEngageTracker get() {
    return provideMoEngage(module, applicationProvider.get(), analyticsConfigProvider.get());
  }

  public static AnalyticsModule_ProvideMoEngageFactory create(AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider) {
    return new AnalyticsModule_ProvideMoEngageFactory(module, applicationProvider, analyticsConfigProvider);
  }

  /**
   * This method works without a factory instance when the caller already holds the Application and
   * config; no provider is consulted.
   */
  public static MoEngageTracker provideMoEngage(AnalyticsModule instance,
      Application application, AnalyticsConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoEngage(application, config));
  }
}
