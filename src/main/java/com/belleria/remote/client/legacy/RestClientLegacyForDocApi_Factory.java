/*
 * Builds a RestClientLegacyForDocApi around a Retrofit. get() fetches the Retrofit from the
 * injected provider and passes it to newInstance, which callers already holding a Retrofit may
 * also call directly.
 */
package com.belleria.remote.client.legacy;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestClientLegacyForDocApi_Factory implements Provider<RestClientLegacyForDocApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RestClientLegacyForDocApi_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestClientLegacyForDocApi get() {
    // Each call constructs a new client object.
    return newInstance(retrofitProvider.get());
  }

  public static RestClientLegacyForDocApi_Factory create(Provider<Retrofit> retrofitProvider) {
    return new RestClientLegacyForDocApi_Factory(retrofitProvider);
  }

  public static RestClientLegacyForDocApi newInstance(Retrofit retrofit) {
    return new RestClientLegacyForDocApi(retrofit);
  }
}
