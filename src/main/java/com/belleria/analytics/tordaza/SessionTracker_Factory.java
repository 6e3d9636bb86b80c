/*
 * Builds SessionTracker instances, each handed a Tracker that is resolved lazily rather than at
 * construction.
 */
package com.belleria.analytics.tordaza;

import com.belleria.analytics.Tracker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SessionTracker_Factory implements Provider<SessionTracker> {
  private final Provider<Tracker> trackerProvider;

  public SessionTracker_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SessionTracker get() {
    // DoubleCheck.lazy defers trackerProvider.get() until the SessionTracker first asks for the
    // Tracker and then caches the result. Each get call makes a new Lazy, so separate trackers do
    // not share that cache.
    return newInstance(DoubleCheck.lazy(trackerProvider));
  }

  public static SessionTracker_Factory create(Provider<Tracker> trackerProvider) {
    return new SessionTracker_Factory(trackerProvider);
  }

  public static SessionTracker newInstance(Lazy<Tracker> tracker) {
    return new SessionTracker(tracker);
  }
}
