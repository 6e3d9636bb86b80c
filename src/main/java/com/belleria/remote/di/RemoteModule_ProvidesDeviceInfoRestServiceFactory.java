/*
 * Builds a DeviceInfoRestService by passing the Retrofit from retrofitProvider to
 * RemoteModule.INSTANCE.providesDeviceInfoRestService, and each get() resolves and builds anew.
 */
package com.belleria.remote.di;

import com.belleria.remote.device.DeviceInfoRestService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvidesDeviceInfoRestServiceFactory implements Provider<DeviceInfoRestService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvidesDeviceInfoRestServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceInfoRestService get() {
    return providesDeviceInfoRestService(retrofitProvider.get());
  }

  public static RemoteModule_ProvidesDeviceInfoRestServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvidesDeviceInfoRestServiceFactory(retrofitProvider);
  }

  public static DeviceInfoRestService providesDeviceInfoRestService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.providesDeviceInfoRestService(retrofit));
  }
}
