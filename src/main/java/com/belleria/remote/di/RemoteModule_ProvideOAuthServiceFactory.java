/*
 * Builds an OAuthRestService by handing the Retrofit from retrofitProvider to
 * RemoteModule.INSTANCE.provideOAuthService, and each get() repeats both steps.
 */
package com.belleria.remote.di;

import com.belleria.remote.oauth.OAuthRestService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideOAuthServiceFactory implements Provider<OAuthRestService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideOAuthServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OAuthRestService get() {
    return provideOAuthService(retrofitProvider.get());
  }

  public static RemoteModule_ProvideOAuthServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideOAuthServiceFactory(retrofitProvider);
  }

  public static OAuthRestService provideOAuthService(Retrofit retrofit) {
    // The result is never null: a null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideOAuthService(retrofit));
  }
}
