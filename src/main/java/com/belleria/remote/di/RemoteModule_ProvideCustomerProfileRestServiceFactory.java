/*
 * Supplies a CustomerProfileRestService that RemoteModule builds from a Retrofit. Construction
 * stores only the provider. Each get() reads a Retrofit and runs the module method again, so
 * nothing is cached at this level. CustomerProfileRestDataSource_Factory in this document takes
 * this same service type through its own provider.
 */
package com.belleria.remote.di;

import com.belleria.remote.customerprofile.CustomerProfileRestService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideCustomerProfileRestServiceFactory implements Provider<CustomerProfileRestService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideCustomerProfileRestServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerProfileRestService get() {
    // Any exception from the Retrofit provider or from the module reaches the caller unchanged.
    return provideCustomerProfileRestService(retrofitProvider.get());
  }

  public static RemoteModule_ProvideCustomerProfileRestServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideCustomerProfileRestServiceFactory(retrofitProvider);
  }

  /**
   * Use this when a Retrofit is already built. It skips the provider but still goes through the
   * module instance and Preconditions.checkNotNullFromProvides.
   */
  public static CustomerProfileRestService provideCustomerProfileRestService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideCustomerProfileRestService(retrofit));
  }
}
