/*
 * Supplies the TordaZaTracker from three inputs: an Application, an AnalyticsConfig and a
 * SessionTracker, each taken from its own provider. get() passes all three, with the held module,
 * to provideTordaZa. That method calls the module and turns a null result into a
 * NullPointerException through Preconditions.checkNotNullFromProvides.
 */
package com.belleria.analytics.di;

import android.app.Application;

import com.belleria.analytics.core.AnalyticsConfig;
import com.belleria.analytics.tordaza.SessionTracker;
import com.belleria.analytics.tordaza.TordaZaTracker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() resolves Application, AnalyticsConfig and SessionTracker, and calls the module anew.
 * This factory keeps no TordaZaTracker, so every call reaches the module.
 */
public final class AnalyticsModule_ProvideTordaZaFactory implements Provider {
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsConfig> analyticsConfigProvider;

  /**
   * Source of the SessionTracker. Because the factory takes a fresh value from this provider on
   * each get(), this provider decides whether every TordaZaTracker receives the same
   * SessionTracker.
   */
  private final Provider<SessionTracker> sessionTrackerProvider;

  public AnalyticsModule_ProvideTordaZaFactory(AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider,
      Provider<SessionTracker> sessionTrackerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.analyticsConfigProvider = analyticsConfigProvider;
    this.sessionTrackerProvider = sessionTrackerProvider;
  }

  @Override
  public TordaZaTracker get() {
    // Arguments are fetched left to right: Application, then config, then session tracker. A throw
    // from one provider stops the later ones and the module call.
    return provideTordaZa(module, applicationProvider.get(), analyticsConfigProvider.get(), sessionTrackerProvider.get());
  }

  public static AnalyticsModule_ProvideTordaZaFactory create(AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider,
      Provider<SessionTracker> sessionTrackerProvider) {
    return new AnalyticsModule_ProvideTordaZaFactory(module, applicationProvider, analyticsConfigProvider, sessionTrackerProvider);
  }

  /**
   * Static form for callers that already hold all three values. The module's result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static TordaZaTracker provideTordaZa(AnalyticsModule instance,
      Application application, AnalyticsConfig config, SessionTracker sessionTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideTordaZa(application, config, sessionTracker));
  }
}
