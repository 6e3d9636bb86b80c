/*
 * Builds PinCodeRestDataSource objects for injection: the factory keeps a provider of
 * PinCodeRestService. On each get call it asks that provider for a service and passes the service
 * to newInstance, so every call yields a new data source.
 */
package com.belleria.remote.pincode;

import javax.inject.Provider;

public final class PinCodeRestDataSource_Factory implements Provider<PinCodeRestDataSource> {
  private final Provider<PinCodeRestService> pinCodeRestServiceProvider;

  public PinCodeRestDataSource_Factory(Provider<PinCodeRestService> pinCodeRestServiceProvider) {
    this.pinCodeRestServiceProvider = pinCodeRestServiceProvider;
  }

  @Override
  public PinCodeRestDataSource get() {
    return newInstance(pinCodeRestServiceProvider.get());
  }

  public static PinCodeRestDataSource_Factory create(
      Provider<PinCodeRestService> pinCodeRestServiceProvider) {
    return new PinCodeRestDataSource_Factory(pinCodeRestServiceProvider);
  }

  public static PinCodeRestDataSource newInstance(PinCodeRestService pinCodeRestService) {
    return new PinCodeRestDataSource(pinCodeRestService);
  }
}
