/*
 * Builds an InviteRestService from the Retrofit resolved by retrofitProvider through
 * RemoteModule.INSTANCE.providesInviteRestService, once per get() call.
 */
package com.belleria.remote.di;

import com.belleria.remote.invite.InviteRestService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvidesInviteRestServiceFactory implements Provider<InviteRestService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvidesInviteRestServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InviteRestService get() {
    return providesInviteRestService(retrofitProvider.get());
  }

  public static RemoteModule_ProvidesInviteRestServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvidesInviteRestServiceFactory(retrofitProvider);
  }

  public static InviteRestService providesInviteRestService(Retrofit retrofit) {
    // The module's result is null-checked, and a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.providesInviteRestService(retrofit));
  }
}
