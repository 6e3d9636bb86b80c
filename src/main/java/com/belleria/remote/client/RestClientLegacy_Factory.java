/*
 * Injection factory for RestClientLegacy. get() takes a Retrofit from its provider and passes it
 * to newInstance, which wraps it in a new RestClientLegacy; create() builds the factory from a
 * provider.
 */
package com.belleria.remote.client;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestClientLegacy_Factory implements Provider<RestClientLegacy> {
  private final Provider<Retrofit> retrofitProvider;

  public RestClientLegacy_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestClientLegacy get() {
    // Any caching of Retrofit is up to the provider passed in.
    return newInstance(retrofitProvider.get());
  }

  public static RestClientLegacy_Factory create(Provider<Retrofit> retrofitProvider) {
    return new RestClientLegacy_Factory(retrofitProvider);
  }

  public static RestClientLegacy newInstance(Retrofit retrofit) {
    return new RestClientLegacy(retrofit);
  }
}
