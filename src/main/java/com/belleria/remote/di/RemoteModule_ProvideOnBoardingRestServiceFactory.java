/*
 * Builds an OnBoardingRestService by resolving a Retrofit from retrofitProvider and passing it to
 * RemoteModule.INSTANCE.provideOnBoardingRestService. The factory keeps only the provider, so each
 * get() yields whatever the module returns for the Retrofit resolved at that moment.
 */
package com.belleria.remote.di;

import com.belleria.remote.onboarding.OnBoardingRestService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideOnBoardingRestServiceFactory implements Provider<OnBoardingRestService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideOnBoardingRestServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnBoardingRestService get() {
    return provideOnBoardingRestService(retrofitProvider.get());
  }

  public static RemoteModule_ProvideOnBoardingRestServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideOnBoardingRestServiceFactory(retrofitProvider);
  }

  public static OnBoardingRestService provideOnBoardingRestService(Retrofit retrofit) {
    // A null service from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideOnBoardingRestService(retrofit));
  }
}
