/*
 * Supplies FCMDataSource objects for injection, handing the constructor a Retrofit instance taken
 * from the stored provider on each get call.
 */
package com.belleria.remote.fcm;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FCMDataSource_Factory implements Provider<FCMDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public FCMDataSource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FCMDataSource get() {
    return newInstance(retrofitProvider.get());
  }

  public static FCMDataSource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new FCMDataSource_Factory(retrofitProvider);
  }

  /**
   * Lets callers that already hold a Retrofit build the data source directly, without the
   * provider.
   */
  public static FCMDataSource newInstance(Retrofit retrofit) {
    return new FCMDataSource(retrofit);
  }
}
