/*
 * Builds a PinCodeRestService from a provided Retrofit through
 * RemoteModule.INSTANCE.providePinCodeRestService, and get() repeats the lookup and the build on
 * each call.
 */
package com.belleria.remote.di;

import com.belleria.remote.pincode.PinCodeRestService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvidePinCodeRestServiceFactory implements Provider<PinCodeRestService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvidePinCodeRestServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PinCodeRestService get() {
    return providePinCodeRestService(retrofitProvider.get());
  }

  public static RemoteModule_ProvidePinCodeRestServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvidePinCodeRestServiceFactory(retrofitProvider);
  }

  public static PinCodeRestService providePinCodeRestService(Retrofit retrofit) {
    // The module result is checked, and a null throws NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.providePinCodeRestService(retrofit));
  }
}
