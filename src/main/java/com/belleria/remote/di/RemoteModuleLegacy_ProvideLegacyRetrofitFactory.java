/*
 * Supplies the Retrofit that RemoteModuleLegacy.provideLegacyRetrofit builds from an OkHttpClient.
 * get() reads the client only when called, and the static method calls the module singleton and
 * throws NullPointerException if it returns null.
 */
package com.belleria.remote.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteModuleLegacy_ProvideLegacyRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RemoteModuleLegacy_ProvideLegacyRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The module method runs again on every call, and this class caches nothing.
    return provideLegacyRetrofit(okHttpClientProvider.get());
  }

  public static RemoteModuleLegacy_ProvideLegacyRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RemoteModuleLegacy_ProvideLegacyRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideLegacyRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(RemoteModuleLegacy.INSTANCE.provideLegacyRetrofit(okHttpClient));
  }
}
