/*
 * Builds a LogoutRestService by passing a Retrofit from its provider to
 * RemoteModule.INSTANCE.provideLogoutService, and nothing is cached between get() calls.
 */
package com.belleria.remote.di;

import com.belleria.remote.logout.LogoutRestService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideLogoutServiceFactory implements Provider<LogoutRestService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideLogoutServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LogoutRestService get() {
    return provideLogoutService(retrofitProvider.get());
  }

  public static RemoteModule_ProvideLogoutServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideLogoutServiceFactory(retrofitProvider);
  }

  public static LogoutRestService provideLogoutService(Retrofit retrofit) {
    // The null check turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideLogoutService(retrofit));
  }
}
