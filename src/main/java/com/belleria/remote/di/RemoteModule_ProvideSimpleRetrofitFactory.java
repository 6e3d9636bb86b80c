/*
 * Builds a Retrofit from the OkHttpClient given by okHttpClientProvider through
 * RemoteModule.INSTANCE.provideSimpleRetrofit. Which client binding feeds it is decided where this
 * factory is created, not here.
 */
package com.belleria.remote.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideSimpleRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RemoteModule_ProvideSimpleRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideSimpleRetrofit(okHttpClientProvider.get());
  }

  public static RemoteModule_ProvideSimpleRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RemoteModule_ProvideSimpleRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideSimpleRetrofit(OkHttpClient okHttpClient) {
    // A null Retrofit from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideSimpleRetrofit(okHttpClient));
  }
}
