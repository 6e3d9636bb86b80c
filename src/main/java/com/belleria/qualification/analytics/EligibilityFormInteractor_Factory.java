/*
 * Creates EligibilityFormInteractor instances. get() resolves a Tracker and hands it to
 * newInstance, which calls the interactor's constructor.
 */
package com.belleria.qualification.analytics;

import com.belleria.analytics.Tracker;

import javax.inject.Provider;

public final class EligibilityFormInteractor_Factory implements Provider<EligibilityFormInteractor> {
  private final Provider<Tracker> trackerProvider;

  public EligibilityFormInteractor_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public EligibilityFormInteractor get() {
    // The tracker is resolved again on each call. Whether interactors share one tracker depends on
    // how the tracker provider is scoped.
    return newInstance(trackerProvider.get());
  }

  public static EligibilityFormInteractor_Factory create(Provider<Tracker> trackerProvider) {
    return new EligibilityFormInteractor_Factory(trackerProvider);
  }

  public static EligibilityFormInteractor newInstance(Tracker tracker) {
    return new EligibilityFormInteractor(tracker);
  }
}
