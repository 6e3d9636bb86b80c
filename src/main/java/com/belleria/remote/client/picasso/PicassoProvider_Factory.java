/*
 * Wraps a Picasso instance in a PicassoProvider. get() fetches Picasso from the injected provider
 * and hands it to newInstance, which builds a new wrapper on every call.
 */
package com.belleria.remote.client.picasso;

import com.squareup.picasso.Picasso;

import javax.inject.Provider;

public final class PicassoProvider_Factory implements Provider<PicassoProvider> {
  /**
   * It is read once per get() call and never at construction.
   */
  private final Provider<Picasso> picassoProvider;

  public PicassoProvider_Factory(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public PicassoProvider get() {
    return newInstance(picassoProvider.get());
  }

  public static PicassoProvider_Factory create(Provider<Picasso> picassoProvider) {
    return new PicassoProvider_Factory(picassoProvider);
  }

  public static PicassoProvider newInstance(Picasso picasso) {
    return new PicassoProvider(picasso);
  }
}
