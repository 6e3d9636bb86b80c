/*
 * Supplies the FirebaseTracker. get() obtains an Application and an AnalyticsConfig from its two
 * providers and hands them, with the held module, to provideFirebase, which calls the module and
 * turns a null result into a NullPointerException. The factory holds no tracker, so the module is
 * called on every get() and decides whether the instances are shared.
 */
package com.belleria.analytics.di;

import android.app.Application;

import com.belleria.analytics.core.AnalyticsConfig;
import com.belleria.analytics.firebase.FirebaseTracker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFirebaseFactory implements Provider {
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsConfig> analyticsConfigProvider;

  public AnalyticsModule_ProvideFirebaseFactory(AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.analyticsConfigProvider = analyticsConfigProvider;
  }

  @Override
  public FirebaseTracker get() {
    // The Application is fetched before the AnalyticsConfig. If either provider throws, the module
    // method is never reached.
    return provideFirebase(module, applicationProvider.get(), analyticsConfigProvider.get());
  }

  public static AnalyticsModule_ProvideFirebaseFactory create(AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider) {
    return new AnalyticsModule_ProvideFirebaseFactory(module, applicationProvider, analyticsConfigProvider);
  }

  /**
   * Static form that skips provider lookup when both values are already at hand. The result passes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static FirebaseTracker provideFirebase(AnalyticsModule instance,
      Application application, AnalyticsConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebase(application, config));
  }
}
