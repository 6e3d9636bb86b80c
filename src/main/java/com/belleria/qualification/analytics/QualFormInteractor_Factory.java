/*
 * Creates QualFormInteractor instances. get() resolves a Tracker from the stored provider and
 * passes it to newInstance, which calls the constructor.
 */
package com.belleria.qualification.analytics;

import com.belleria.analytics.Tracker;

import javax.inject.Provider;

public final class QualFormInteractor_Factory implements Provider<QualFormInteractor> {
  private final Provider<Tracker> trackerProvider;

  public QualFormInteractor_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public QualFormInteractor get() {
    // Each call returns a new interactor. The tracker is shared only if its provider is scoped.
    return newInstance(trackerProvider.get());
  }

  public static QualFormInteractor_Factory create(Provider<Tracker> trackerProvider) {
    return new QualFormInteractor_Factory(trackerProvider);
  }

  public static QualFormInteractor newInstance(Tracker tracker) {
    return new QualFormInteractor(tracker);
  }
}
