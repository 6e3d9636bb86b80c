/*
 * Builds DeviceInfoRepositoryImpl objects that depend only on a DeviceInfoRestDataSource. get
 * pulls the source from the stored provider and hands it to newInstance, which calls the
 * constructor.
 */
package com.belleria.repository.deviceinfo;

import com.belleria.remote.device.DeviceInfoRestDataSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceInfoRepositoryImpl_Factory implements Provider<DeviceInfoRepositoryImpl> {
  private final Provider<DeviceInfoRestDataSource> deviceInfoRestDataSourceProvider;

  public DeviceInfoRepositoryImpl_Factory(
      Provider<DeviceInfoRestDataSource> deviceInfoRestDataSourceProvider) {
    this.deviceInfoRestDataSourceProvider = deviceInfoRestDataSourceProvider;
  }

  @Override
  public DeviceInfoRepositoryImpl get() {
    // A new repository is built on each call, wrapping whichever data source instance the provider
    // returns.
    return newInstance(deviceInfoRestDataSourceProvider.get());
  }

  public static DeviceInfoRepositoryImpl_Factory create(
      Provider<DeviceInfoRestDataSource> deviceInfoRestDataSourceProvider) {
    return new DeviceInfoRepositoryImpl_Factory(deviceInfoRestDataSourceProvider);
  }

  public static DeviceInfoRepositoryImpl newInstance(
      DeviceInfoRestDataSource deviceInfoRestDataSource) {
    return new DeviceInfoRepositoryImpl(deviceInfoRestDataSource);
  }
}
