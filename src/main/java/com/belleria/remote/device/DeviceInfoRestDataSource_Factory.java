/*
 * Supplies a DeviceInfoRestDataSource built on a DeviceInfoRestService. The constructor only
 * stores the service provider, and get() takes the service from it and passes it to newInstance
 * for construction.
 */
package com.belleria.remote.device;

import javax.inject.Provider;

public final class DeviceInfoRestDataSource_Factory implements Provider<DeviceInfoRestDataSource> {
  private final Provider<DeviceInfoRestService> deviceInfoRestServiceProvider;

  public DeviceInfoRestDataSource_Factory(
      Provider<DeviceInfoRestService> deviceInfoRestServiceProvider) {
    this.deviceInfoRestServiceProvider = deviceInfoRestServiceProvider;
  }

  @Override
  public DeviceInfoRestDataSource get() {
    // This path has no Preconditions call, so the factory itself does no null check on the service
    // it passes along.
    return newInstance(deviceInfoRestServiceProvider.get());
  }

  public static DeviceInfoRestDataSource_Factory create(
      Provider<DeviceInfoRestService> deviceInfoRestServiceProvider) {
    return new DeviceInfoRestDataSource_Factory(deviceInfoRestServiceProvider);
  }

  public static DeviceInfoRestDataSource newInstance(
      DeviceInfoRestService deviceInfoRestService) {
    return new DeviceInfoRestDataSource(deviceInfoRestService);
  }
}
