/*
 * Builds a DocPickupSchedulerRestService from a Retrofit taken from the injected provider, through
 * RemoteModule.INSTANCE. get() fetches the Retrofit and calls the static provide method on every
 * call, keeping no instance of its own, while create() only wraps the provider for later use.
 */
package com.belleria.remote.di;

import com.belleria.remote.docpickup.DocPickupSchedulerRestService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideDocPickupSchedulerRestServiceFactory implements Provider<DocPickupSchedulerRestService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideDocPickupSchedulerRestServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DocPickupSchedulerRestService get() {
    return provideDocPickupSchedulerRestService(retrofitProvider.get());
  }

  public static RemoteModule_ProvideDocPickupSchedulerRestServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideDocPickupSchedulerRestServiceFactory(retrofitProvider);
  }

  public static DocPickupSchedulerRestService provideDocPickupSchedulerRestService(
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of this method never receive null.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideDocPickupSchedulerRestService(retrofit));
  }
}
