/*
 * Supplies a Retrofit via RemoteModuleLegacy.provideRetrofitWithReTryDisabled from an OkHttpClient
 * that get() pulls from the stored provider. Any retry behaviour is set in the module or the
 * client, not here, because this class only passes the client along.
 */
package com.belleria.remote.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteModuleLegacy_ProvideRetrofitWithReTryDisabledFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RemoteModuleLegacy_ProvideRetrofitWithReTryDisabledFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitWithReTryDisabled(okHttpClientProvider.get());
  }

  public static RemoteModuleLegacy_ProvideRetrofitWithReTryDisabledFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RemoteModuleLegacy_ProvideRetrofitWithReTryDisabledFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofitWithReTryDisabled(OkHttpClient okHttpClient) {
    // Throws NullPointerException through checkNotNullFromProvides if the module returns null.
    return Preconditions.checkNotNullFromProvides(RemoteModuleLegacy.INSTANCE.provideRetrofitWithReTryDisabled(okHttpClient));
  }
}
