/*
 * Produces a CustomerRestDataSource wrapping a CustomerRestService. get() takes the service from
 * the stored provider and delegates to newInstance, and create() is the static entry point for
 * building the factory itself.
 */
package com.belleria.remote.customerdata;

import javax.inject.Provider;

public final class CustomerRestDataSource_Factory implements Provider<CustomerRestDataSource> {
  private final Provider<CustomerRestService> customerRestServiceProvider;

  public CustomerRestDataSource_Factory(Provider<CustomerRestService> customerRestServiceProvider) {
    this.customerRestServiceProvider = customerRestServiceProvider;
  }

  @Override
  public CustomerRestDataSource get() {
    // The provider is read only at this point, so a failure while building the service surfaces
    // here rather than in the constructor.
    return newInstance(customerRestServiceProvider.get());
  }

  public static CustomerRestDataSource_Factory create(
      Provider<CustomerRestService> customerRestServiceProvider) {
    return new CustomerRestDataSource_Factory(customerRestServiceProvider);
  }

  public static CustomerRestDataSource newInstance(CustomerRestService customerRestService) {
    return new CustomerRestDataSource(customerRestService);
  }
}
