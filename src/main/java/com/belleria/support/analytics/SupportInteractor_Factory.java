/*
 * Dagger provider for SupportInteractor. Each get() pulls a fresh Tracker from the wrapped
 * provider and passes it to newInstance, so every call builds a new SupportInteractor.
 */
package com.belleria.support.analytics;

import com.belleria.analytics.Tracker;

import javax.inject.Provider;

public final class SupportInteractor_Factory implements Provider<SupportInteractor> {
  private final Provider<Tracker> trackerProvider;

  public SupportInteractor_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SupportInteractor get() {
    return newInstance(trackerProvider.get());
  }

  public static SupportInteractor_Factory create(Provider<Tracker> trackerProvider) {
    return new SupportInteractor_Factory(trackerProvider);
  }

  /**
   * Static entry point that skips the provider; the caller supplies the Tracker directly.
   */
  public static SupportInteractor newInstance(Tracker tracker) {
    return new SupportInteractor(tracker);
  }
}
