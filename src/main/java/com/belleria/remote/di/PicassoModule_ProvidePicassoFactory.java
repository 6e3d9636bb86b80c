/*
 * Supplies a Picasso that PicassoModule builds from an Android Context and an OkHttpClient, both
 * held as providers and read only inside get(). get() pulls the two values, the context first and
 * then the client, and forwards them to the static providePicasso. Every get() call therefore runs
 * the module method again, and this class keeps no built Picasso.
 */
package com.belleria.remote.di;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PicassoModule_ProvidePicassoFactory implements Provider<Picasso> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PicassoModule_ProvidePicassoFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Picasso get() {
    // Reading either provider may throw, and nothing here catches it, so the exception reaches
    // whoever called get().
    return providePicasso(contextProvider.get(), okHttpClientProvider.get());
  }

  public static PicassoModule_ProvidePicassoFactory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new PicassoModule_ProvidePicassoFactory(contextProvider, okHttpClientProvider);
  }

  /**
   * Callers that already hold both objects use this. The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Picasso providePicasso(Context context, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(PicassoModule.INSTANCE.providePicasso(context, okHttpClient));
  }
}
