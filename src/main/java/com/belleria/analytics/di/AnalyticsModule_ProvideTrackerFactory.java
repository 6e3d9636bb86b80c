/*
 * Produces a Tracker from an AppTrackers. get() takes an AppTrackers from its provider and passes
 * it, with the held module, to provideTracker, which calls the module and rejects null. No Tracker
 * is kept here, so each get() asks appTrackersProvider again and calls the module again.
 */
package com.belleria.analytics.di;

import com.belleria.analytics.Tracker;
import com.belleria.analytics.core.AppTrackers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideTrackerFactory implements Provider {
  private final AnalyticsModule module;

  /**
   * This provider is asked on every get(). If it builds a new AppTrackers each time, every Tracker
   * also starts a new round of tracker provisioning.
   */
  private final Provider<AppTrackers> appTrackersProvider;

  public AnalyticsModule_ProvideTrackerFactory(AnalyticsModule module,
      Provider<AppTrackers> appTrackersProvider) {
    this.module = module;
    this.appTrackersProvider = appTrackersProvider;
  }

  @Override
  public Tracker get() {
    return provideTracker(module, appTrackersProvider.get());
  }

  public static AnalyticsModule_ProvideTrackerFactory create(AnalyticsModule module,
      Provider<AppTrackers> appTrackersProvider) {
    return new AnalyticsModule_ProvideTrackerFactory(module, appTrackersProvider);
  }

  /**
   * Static form for callers holding an AppTrackers. The result goes through Preconditions.checkNotNullFromProvides before
   * it is returned.
   */
  public static Tracker provideTracker(AnalyticsModule instance, AppTrackers appTrackers) {
    return Preconditions.checkNotNullFromProvides(instance.provideTracker(appTrackers));
  }
}
