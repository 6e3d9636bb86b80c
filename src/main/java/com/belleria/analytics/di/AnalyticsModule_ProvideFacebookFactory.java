/*
 * Supplies the FacebookTracker. get() fetches an Application and then an AnalyticsConfig from its
 * providers and passes both, with the held module, to provideFacebook. That method calls the
 * module and passes the result through Preconditions.checkNotNullFromProvides, so a null from the
 * module surfaces as a NullPointerException. No tracker is cached, so each get() reaches the
 * module again.
 */
package com.belleria.analytics.di;

import android.app.Application;

import com.belleria.analytics.core.AnalyticsConfig;
import com.belleria.analytics.facebook.FacebookTracker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFacebookFactory implements Provider {
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsConfig> analyticsConfigProvider;

  public AnalyticsModule_ProvideFacebookFactory(AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.analyticsConfigProvider = analyticsConfigProvider;
  }

  @Override
  public FacebookTracker get() {
    return provideFacebook(module, applicationProvider.get(), analyticsConfigProvider.get());
  }

  public static AnalyticsModule_ProvideFacebookFactory create(AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider) {
    return new AnalyticsModule_ProvideFacebookFactory(module, applicationProvider, analyticsConfigProvider);
  }

  /**
   * This method can be called without a factory instance when the Application and config are
   * already in hand; no provider is consulted.
   */
  public static FacebookTracker provideFacebook(AnalyticsModule instance,
      Application application, AnalyticsConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.provideFacebook(application, config));
  }
}
