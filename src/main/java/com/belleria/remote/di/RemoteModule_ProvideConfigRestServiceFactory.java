/*
 * Supplies a ConfigRestService that RemoteModule creates from a Retrofit. get() takes the Retrofit
 * from the provider, and the static method delegates to the module singleton and rejects a null
 * result.
 */
package com.belleria.remote.di;

import com.belleria.remote.config.ConfigRestService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideConfigRestServiceFactory implements Provider<ConfigRestService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideConfigRestServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigRestService get() {
    // The binding behind retrofitProvider decides which Retrofit arrives here, and so which client
    // the service uses.
    return provideConfigRestService(retrofitProvider.get());
  }

  public static RemoteModule_ProvideConfigRestServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideConfigRestServiceFactory(retrofitProvider);
  }

  public static ConfigRestService provideConfigRestService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideConfigRestService(retrofit));
  }
}
