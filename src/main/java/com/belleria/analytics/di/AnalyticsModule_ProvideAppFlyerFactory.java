/*
 * Supplies the AppFlyerTracker. get() pulls an Application and then an AnalyticsConfig from its
 * two providers and passes them, with the held module, to provideAppFlyer. That static method
 * calls the module and passes the result through Preconditions.checkNotNullFromProvides, so a null
 * from the module becomes a NullPointerException instead of a null tracker.
 */
package com.belleria.analytics.di;

import android.app.Application;

import com.belleria.analytics.appflyer.AppFlyerTracker;
import com.belleria.analytics.core.AnalyticsConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAppFlyerFactory implements Provider {
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsConfig> analyticsConfigProvider;

  public AnalyticsModule_ProvideAppFlyerFactory(AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.analyticsConfigProvider = analyticsConfigProvider;
  }

  @Override
  public AppFlyerTracker get() {
    return provideAppFlyer(module, applicationProvider.get(), analyticsConfigProvider.get());
  }

  public static AnalyticsModule_ProvideAppFlyerFactory create(AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider) {
    return new AnalyticsModule_ProvideAppFlyerFactory(module, applicationProvider, analyticsConfigProvider);
  }

  /**
   * This method needs no factory instance and consults no provider, so callers that already hold
   * the Application and config can use it directly.
   */
  public static AppFlyerTracker provideAppFlyer(AnalyticsModule instance,
      Application application, AnalyticsConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppFlyer(application, config));
  }
}
