/*
 * Builds a SupportRestService from a provided Retrofit through
 * RemoteModule.INSTANCE.provideSupportRestService, with no caching between get() calls.
 */
package com.belleria.remote.di;

import com.belleria.remote.support.SupportRestService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideSupportRestServiceFactory implements Provider<SupportRestService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideSupportRestServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupportRestService get() {
    return provideSupportRestService(retrofitProvider.get());
  }

  public static RemoteModule_ProvideSupportRestServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideSupportRestServiceFactory(retrofitProvider);
  }

  public static SupportRestService provideSupportRestService(Retrofit retrofit) {
    // Null results are rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideSupportRestService(retrofit));
  }
}
