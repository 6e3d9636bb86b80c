/*
 * Builds a CustomerProfileRestDataSource from a CustomerProfileRestService that the stored
 * provider yields on demand. Control runs from get() to the provider's get(), then to newInstance,
 * then to the constructor. The static create() and newInstance let code build the factory or the
 * data source without an existing factory instance.
 */
package com.belleria.remote.customerprofile;

import javax.inject.Provider;

public final class CustomerProfileRestDataSource_Factory implements Provider<CustomerProfileRestDataSource> {
  private final Provider<CustomerProfileRestService> customerProfileRestServiceProvider;

  public CustomerProfileRestDataSource_Factory(
      Provider<CustomerProfileRestService> customerProfileRestServiceProvider) {
    this.customerProfileRestServiceProvider = customerProfileRestServiceProvider;
  }

  @Override
  public CustomerProfileRestDataSource get() {
    return newInstance(customerProfileRestServiceProvider.get());
  }

  public static CustomerProfileRestDataSource_Factory create(
      Provider<CustomerProfileRestService> customerProfileRestServiceProvider) {
    return new CustomerProfileRestDataSource_Factory(customerProfileRestServiceProvider);
  }

  public static CustomerProfileRestDataSource newInstance(
      CustomerProfileRestService customerProfileRestService) {
    // Returns a new object each time, since this class caches no instance.
    return new CustomerProfileRestDataSource(customerProfileRestService);
  }
}
