/*
 * Creates QualLandingInteractor instances. get() resolves a Tracker and passes it to newInstance,
 * which calls the constructor.
 */
package com.belleria.qualification.analytics;

import com.belleria.analytics.Tracker;

import javax.inject.Provider;

public final class QualLandingInteractor_Factory implements Provider<QualLandingInteractor> {
  private final Provider<Tracker> trackerProvider;

  public QualLandingInteractor_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public QualLandingInteractor get() {
    return newInstance(trackerProvider.get());
  }

  public static QualLandingInteractor_Factory create(Provider<Tracker> trackerProvider) {
    return new QualLandingInteractor_Factory(trackerProvider);
  }

  public static QualLandingInteractor newInstance(Tracker tracker) {
    // Takes a ready Tracker, so calling it directly skips the provider entirely.
    return new QualLandingInteractor(tracker);
  }
}
