/*
 * Assembles an AppTrackers from four tracker providers. get() fetches the MoEngage, Facebook,
 * Firebase and TordaZa trackers and passes them with the module to provideAppTracker, which calls
 * the module and rejects null. Each get() asks every provider again and calls the module again, so
 * whether the trackers are shared between AppTrackers instances depends on the providers passed to
 * create. The MixPanel and AppFlyer trackers are not among the inputs.
 */
package com.belleria.analytics.di;

import com.belleria.analytics.core.AppTrackers;
import com.belleria.analytics.facebook.FacebookTracker;
import com.belleria.analytics.firebase.FirebaseTracker;
import com.belleria.analytics.moengage.MoEngageTracker;
import com.belleria.analytics.tordaza.TordaZaTracker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAppTrackerFactory implements Provider {
  private final AnalyticsModule module;

  /**
   * get() asks each of the four provider fields exactly once per call, and no other code in this
   * class reads them.
   */
  private final Provider<MoEngageTracker> moEngageTrackerProvider;

  private final Provider<FacebookTracker> facebookTrackerProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  private final Provider<TordaZaTracker> tordaZaTrackerProvider;

  public AnalyticsModule_ProvideAppTrackerFactory(AnalyticsModule module,
      Provider<MoEngageTracker> moEngageTrackerProvider,
      Provider<FacebookTracker> facebookTrackerProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider,
      Provider<TordaZaTracker> tordaZaTrackerProvider) {
    this.module = module;
    this.moEngageTrackerProvider = moEngageTrackerProvider;
    this.facebookTrackerProvider = facebookTrackerProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.tordaZaTrackerProvider = tordaZaTrackerProvider;
  }

  @Override
  public AppTrackers get() {
    // Arguments resolve in order: MoEngage, Facebook, Firebase, TordaZa. A failure in one
    // provider stops the later ones from being asked, and the module method does not run.
    return provideAppTracker(module, moEngageTrackerProvider.get(), facebookTrackerProvider.get(), firebaseTrackerProvider.get(), tordaZaTrackerProvider.get());
  }

  /**
   * Static creation point that takes the same five arguments as the constructor. It adds no
   * checks, so a null provider fails only when get() calls it.
   */
  public static AnalyticsModule_ProvideAppTrackerFactory create(AnalyticsModule module,
      Provider<MoEngageTracker> moEngageTrackerProvider,
      Provider<FacebookTracker> facebookTrackerProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider,
      Provider<TordaZaTracker> tordaZaTrackerProvider) {
    return new AnalyticsModule_ProvideAppTrackerFactory(module, moEngageTrackerProvider, facebookTrackerProvider, firebaseTrackerProvider, tordaZaTrackerProvider);
  }

  /**
   * Static form for callers holding the four trackers directly. The result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AppTrackers provideAppTracker(AnalyticsModule instance,
      MoEngageTracker moEngageTracker, FacebookTracker facebookTracker,
      FirebaseTracker firebaseTracker, TordaZaTracker tordaZaTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppTracker(moEngageTracker, facebookTracker, firebaseTracker, tordaZaTracker));
  }
}
