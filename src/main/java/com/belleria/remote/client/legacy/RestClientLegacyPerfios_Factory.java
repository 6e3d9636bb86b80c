/*
 * Supplies a legacy REST client built around a Retrofit taken from the single injected provider.
 * get() fetches that Retrofit on each call and delegates to newInstance, which callers with a
 * Retrofit in hand may also use.
 */
package com.belleria.remote.client.legacy;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestClientLegacyPerfios_Factory implements Provider<RestClientLegacyPerfios> {
  private final Provider<Retrofit> retrofitForPerfiosProvider;

  public RestClientLegacyPerfios_Factory(Provider<Retrofit> retrofitForPerfiosProvider) {
    this.retrofitForPerfiosProvider = retrofitForPerfiosProvider;
  }

  @Override
  public RestClientLegacyPerfios get() {
    return newInstance(retrofitForPerfiosProvider.get());
  }

  public static RestClientLegacyPerfios_Factory create(
      Provider<Retrofit> retrofitForPerfiosProvider) {
    return new RestClientLegacyPerfios_Factory(retrofitForPerfiosProvider);
  }

  public static RestClientLegacyPerfios newInstance(Retrofit retrofitForPerfios) {
    // Nothing is cached here, so every call yields a new client.
    return new RestClientLegacyPerfios(retrofitForPerfios);
  }
}
