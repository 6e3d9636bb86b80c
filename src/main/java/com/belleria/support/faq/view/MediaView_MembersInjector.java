/*
 * Fills MediaView's httpResource and imageLoader fields from two providers. injectMembers asks
 * each provider for a value and passes it to a static setter. The setters write the fields
 * directly, so those fields must be accessible from this package.
 */
package com.belleria.support.faq.view;

import com.belleria.repository.support.HttpResourceRepository;
import com.belleria.support.domain.ImageLoadingUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MediaView_MembersInjector implements MembersInjector<MediaView> {
  private final Provider<HttpResourceRepository> httpResourceProvider;

  private final Provider<ImageLoadingUseCase> imageLoaderProvider;

  public MediaView_MembersInjector(Provider<HttpResourceRepository> httpResourceProvider,
      Provider<ImageLoadingUseCase> imageLoaderProvider) {
    this.httpResourceProvider = httpResourceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  // Only stores the providers. Nothing is fetched until injectMembers runs.
  public static MembersInjector<MediaView> create(
      Provider<HttpResourceRepository> httpResourceProvider,
      Provider<ImageLoadingUseCase> imageLoaderProvider) {
    return new MediaView_MembersInjector(httpResourceProvider, imageLoaderProvider);
  }

  // The HTTP resource is set first, then the image loader, each fetched from its provider when
  // this method is called.
  @Override
  public void injectMembers(MediaView instance) {
    injectHttpResource(instance, httpResourceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectHttpResource(MediaView instance,
      HttpResourceRepository httpResource) {
    instance.httpResource = httpResource;
  }

  public static void injectImageLoader(MediaView instance, ImageLoadingUseCase imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
