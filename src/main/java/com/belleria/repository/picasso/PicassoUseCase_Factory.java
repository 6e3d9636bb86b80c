/*
 * Supplies a new PicassoUseCase on each get() call, built from whatever PicassoProvider the stored
 * provider returns at that moment.
 */
package com.belleria.repository.picasso;

import com.belleria.remote.client.picasso.PicassoProvider;

import javax.inject.Provider;

public final class PicassoUseCase_Factory implements Provider<PicassoUseCase> {
  private final Provider<PicassoProvider> picassoProvider;

  public PicassoUseCase_Factory(Provider<PicassoProvider> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public PicassoUseCase get() {
    return newInstance(picassoProvider.get());
  }

  public static PicassoUseCase_Factory create(Provider<PicassoProvider> picassoProvider) {
    return new PicassoUseCase_Factory(picassoProvider);
  }

  /**
   * Lets a caller that already has a PicassoProvider skip the provider step entirely.
   */
  public static PicassoUseCase newInstance(PicassoProvider picassoProvider) {
    return new PicassoUseCase(picassoProvider);
  }
}
