/*
 * Injects PhotoViewActivity's imageLoader. injectMembers takes an ImageLoadingUseCase from the
 * stored provider and hands it to injectImageLoader, which writes the field.
 */
package com.belleria.support.common.activities;

import com.belleria.support.domain.ImageLoadingUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoViewActivity_MembersInjector implements MembersInjector<PhotoViewActivity> {
  private final Provider<ImageLoadingUseCase> imageLoaderProvider;

  public PhotoViewActivity_MembersInjector(Provider<ImageLoadingUseCase> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PhotoViewActivity> create(
      Provider<ImageLoadingUseCase> imageLoaderProvider) {
    return new PhotoViewActivity_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(PhotoViewActivity instance) {
    // A new get() runs per injection; whether the same use case comes back depends on the
    // provider's scope.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(PhotoViewActivity instance, ImageLoadingUseCase imageLoader) {
    // Plain field write, so imageLoader must be reachable from this package.
    instance.imageLoader = imageLoader;
  }
}
