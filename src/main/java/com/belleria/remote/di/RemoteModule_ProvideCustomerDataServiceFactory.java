/*
 * Supplies the CustomerRestService that RemoteModule.provideCustomerDataService creates from a
 * Retrofit. The constructor only stores the Retrofit provider; get() reads it and calls the static
 * method, which invokes the module singleton.
 */
package com.belleria.remote.di;

import com.belleria.remote.customerdata.CustomerRestService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideCustomerDataServiceFactory implements Provider<CustomerRestService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideCustomerDataServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerRestService get() {
    return provideCustomerDataService(retrofitProvider.get());
  }

  public static RemoteModule_ProvideCustomerDataServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideCustomerDataServiceFactory(retrofitProvider);
  }

  public static CustomerRestService provideCustomerDataService(Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here instead of a null service being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideCustomerDataService(retrofit));
  }
}
