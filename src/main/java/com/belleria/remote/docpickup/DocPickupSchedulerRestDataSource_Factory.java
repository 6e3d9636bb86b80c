/*
 * Builds DocPickupSchedulerRestDataSource instances for dependency injection by taking a
 * DocPickupSchedulerRestService from the stored provider and passing it to the constructor.
 */
package com.belleria.remote.docpickup;

import javax.inject.Provider;

public final class DocPickupSchedulerRestDataSource_Factory implements Provider<DocPickupSchedulerRestDataSource> {
  private final Provider<DocPickupSchedulerRestService> docPickupSchedulerRestServiceProvider;

  public DocPickupSchedulerRestDataSource_Factory(
      Provider<DocPickupSchedulerRestService> docPickupSchedulerRestServiceProvider) {
    this.docPickupSchedulerRestServiceProvider = docPickupSchedulerRestServiceProvider;
  }

  @Override
  public DocPickupSchedulerRestDataSource get() {
    // The provider is asked for a service on every call and this factory caches nothing, so
    // whether services are shared depends on how that provider is scoped.
    return newInstance(docPickupSchedulerRestServiceProvider.get());
  }

  public static DocPickupSchedulerRestDataSource_Factory create(
      Provider<DocPickupSchedulerRestService> docPickupSchedulerRestServiceProvider) {
    return new DocPickupSchedulerRestDataSource_Factory(docPickupSchedulerRestServiceProvider);
  }

  public static DocPickupSchedulerRestDataSource newInstance(
      DocPickupSchedulerRestService docPickupSchedulerRestService) {
    return new DocPickupSchedulerRestDataSource(docPickupSchedulerRestService);
  }
}
