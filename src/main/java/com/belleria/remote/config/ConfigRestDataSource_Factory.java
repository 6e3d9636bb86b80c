/*
 * Creates a ConfigRestDataSource over a ConfigRestService. The service is taken from the provider
 * only when get() runs, not when the factory is built, and newInstance then constructs the data
 * source.
 */
package com.belleria.remote.config;

import javax.inject.Provider;

public final class ConfigRestDataSource_Factory implements Provider<ConfigRestDataSource> {
  private final Provider<ConfigRestService> configRestServiceProvider;

  public ConfigRestDataSource_Factory(Provider<ConfigRestService> configRestServiceProvider) {
    this.configRestServiceProvider = configRestServiceProvider;
  }

  @Override
  public ConfigRestDataSource get() {
    return newInstance(configRestServiceProvider.get());
  }

  public static ConfigRestDataSource_Factory create(
      Provider<ConfigRestService> configRestServiceProvider) {
    return new ConfigRestDataSource_Factory(configRestServiceProvider);
  }

  public static ConfigRestDataSource newInstance(ConfigRestService configRestService) {
    // Each call produces a separate data source object.
    return new ConfigRestDataSource(configRestService);
  }
}
