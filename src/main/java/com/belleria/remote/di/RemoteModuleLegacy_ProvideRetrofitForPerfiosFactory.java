/*
 * Supplies a Retrofit from the RemoteModuleLegacy method named in this class. That Retrofit is
 * built over an OkHttpClient read from the single stored provider when get() runs, with nothing
 * cached between calls.
 */
package com.belleria.remote.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteModuleLegacy_ProvideRetrofitForPerfiosFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RemoteModuleLegacy_ProvideRetrofitForPerfiosFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitForPerfios(okHttpClientProvider.get());
  }

  public static RemoteModuleLegacy_ProvideRetrofitForPerfiosFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RemoteModuleLegacy_ProvideRetrofitForPerfiosFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofitForPerfios(OkHttpClient okHttpClient) {
    // The module singleton builds the Retrofit, and checkNotNullFromProvides then throws
    // NullPointerException on a null result instead of returning it.
    return Preconditions.checkNotNullFromProvides(RemoteModuleLegacy.INSTANCE.provideRetrofitForPerfios(okHttpClient));
  }
}
