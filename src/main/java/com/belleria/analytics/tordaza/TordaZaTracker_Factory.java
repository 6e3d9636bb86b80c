/*
 * Creates TordaZaTracker instances from four providers: the Application, a TordaZaConfig, a
 * SessionTracker and an array of integration code strings. create builds the factory from those
 * providers, while newInstance constructs a tracker directly from values already in hand.
 */
package com.belleria.analytics.tordaza;

import android.app.Application;

import javax.inject.Provider;

/**
 * Each get() builds a new TordaZaTracker, reading all four providers at that moment.
 */
public final class TordaZaTracker_Factory implements Provider<TordaZaTracker> {
  private final Provider<Application> contextProvider;

  private final Provider<TordaZaConfig> tordaZaConfigProvider;

  private final Provider<SessionTracker> sessionListenerProvider;

  private final Provider<String[]> integrationCodesProvider;

  public TordaZaTracker_Factory(
      Provider<Application> contextProvider,
      Provider<TordaZaConfig> tordaZaConfigProvider,
      Provider<SessionTracker> sessionListenerProvider,
      Provider<String[]> integrationCodesProvider
  ) {
    this.contextProvider = contextProvider;
    this.tordaZaConfigProvider = tordaZaConfigProvider;
    this.sessionListenerProvider = sessionListenerProvider;
    this.integrationCodesProvider = integrationCodesProvider;
  }

  @Override
  public TordaZaTracker get() {
    return newInstance(contextProvider.get(), tordaZaConfigProvider.get(), sessionListenerProvider.get(), integrationCodesProvider.get());
  }

  public static TordaZaTracker_Factory create(
      Provider<Application> contextProvider,
      Provider<TordaZaConfig> tordaZaConfigProvider,
      Provider<SessionTracker> sessionListenerProvider,
      Provider<String[]> integrationCodesProvider
  ) {
    return new TordaZaTracker_Factory(contextProvider, tordaZaConfigProvider, sessionListenerProvider, integrationCodesProvider);
  }

  /**
   * A String[] passed here is used as the varargs array itself, so get hands on the same array
   * object the provider returned. A call with no codes gives an empty array, not null.
   */
  public static TordaZaTracker newInstance(Application context, TordaZaConfig tordaZaConfig, SessionTracker sessionListener, String... integrationCodes) {
    return new TordaZaTracker(context, tordaZaConfig, sessionListener, integrationCodes);
  }
}
