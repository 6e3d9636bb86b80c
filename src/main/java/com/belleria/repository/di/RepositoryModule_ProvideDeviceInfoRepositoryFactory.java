/*
 * Supplies a DeviceInfoRepository built solely from a DeviceInfoRestDataSource, which is looked up
 * from an injected provider and handed to RepositoryModule.INSTANCE.provideDeviceInfoRepository.
 */
package com.belleria.repository.di;

import com.belleria.remote.device.DeviceInfoRestDataSource;
import com.belleria.repository.deviceinfo.DeviceInfoRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDeviceInfoRepositoryFactory implements Provider<DeviceInfoRepository> {
  private final Provider<DeviceInfoRestDataSource> deviceInfoRestDataSourceProvider;

  public RepositoryModule_ProvideDeviceInfoRepositoryFactory(
      Provider<DeviceInfoRestDataSource> deviceInfoRestDataSourceProvider) {
    this.deviceInfoRestDataSourceProvider = deviceInfoRestDataSourceProvider;
  }

  /**
   * Each call obtains the REST data source from its provider and asks the module for a repository;
   * nothing is stored between calls.
   */
  @Override
  public DeviceInfoRepository get() {
    return provideDeviceInfoRepository(deviceInfoRestDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideDeviceInfoRepositoryFactory create(
      Provider<DeviceInfoRestDataSource> deviceInfoRestDataSourceProvider) {
    return new RepositoryModule_ProvideDeviceInfoRepositoryFactory(deviceInfoRestDataSourceProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, so a null repository fails here.
   */
  public static DeviceInfoRepository provideDeviceInfoRepository(
      DeviceInfoRestDataSource deviceInfoRestDataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDeviceInfoRepository(deviceInfoRestDataSource));
  }
}
