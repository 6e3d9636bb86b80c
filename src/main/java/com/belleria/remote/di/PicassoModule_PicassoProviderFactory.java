/*
 * Obtains a PicassoProvider through PicassoModule's picassoProvider method rather than a
 * constructor. get() takes Picasso from the provider, and the static picassoProvider passes it to
 * the module's INSTANCE.
 */
package com.belleria.remote.di;

import com.belleria.remote.client.picasso.PicassoProvider;
import com.squareup.picasso.Picasso;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PicassoModule_PicassoProviderFactory implements Provider<PicassoProvider> {
  private final Provider<Picasso> picassoProvider;

  public PicassoModule_PicassoProviderFactory(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public PicassoProvider get() {
    return picassoProvider(picassoProvider.get());
  }

  public static PicassoModule_PicassoProviderFactory create(Provider<Picasso> picassoProvider) {
    return new PicassoModule_PicassoProviderFactory(picassoProvider);
  }

  public static PicassoProvider picassoProvider(Picasso picasso) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(PicassoModule.INSTANCE.picassoProvider(picasso));
  }
}
