/*
 * Builds FirebaseTracker instances from an Application and a FirebaseConfig supplied through
 * providers. get reads both providers on every call and constructs a new tracker, keeping no
 * instance. create wraps the providers in a factory, and newInstance builds a tracker from values
 * already in hand.
 */
package com.belleria.analytics.firebase;

import android.app.Application;

import javax.inject.Provider;

public final class FirebaseTracker_Factory implements Provider<FirebaseTracker> {
  private final Provider<Application> applicationProvider;

  private final Provider<FirebaseConfig> configProvider;

  public FirebaseTracker_Factory(
      Provider<Application> applicationProvider,
      Provider<FirebaseConfig> configProvider
  ) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FirebaseTracker get() {
    return newInstance(applicationProvider.get(), configProvider.get());
  }

  public static FirebaseTracker_Factory create(
      Provider<Application> applicationProvider,
      Provider<FirebaseConfig> configProvider
  ) {
    return new FirebaseTracker_Factory(applicationProvider, configProvider);
  }

  public static FirebaseTracker newInstance(Application application, FirebaseConfig config) {
    return new FirebaseTracker(application, config);
  }
}
