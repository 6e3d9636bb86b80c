/*
 * Creates ReviewInteractor instances. get() resolves a Tracker and passes it to newInstance, which
 * calls the constructor.
 */
package com.belleria.qualification.analytics;

import com.belleria.analytics.Tracker;

import javax.inject.Provider;

public final class ReviewInteractor_Factory implements Provider<ReviewInteractor> {
  private final Provider<Tracker> trackerProvider;

  public ReviewInteractor_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ReviewInteractor get() {
    // A new interactor is built on every call. Only the tracker's provider decides whether the
    // tracker is reused.
    return newInstance(trackerProvider.get());
  }

  public static ReviewInteractor_Factory create(Provider<Tracker> trackerProvider) {
    return new ReviewInteractor_Factory(trackerProvider);
  }

  public static ReviewInteractor newInstance(Tracker tracker) {
    return new ReviewInteractor(tracker);
  }
}
