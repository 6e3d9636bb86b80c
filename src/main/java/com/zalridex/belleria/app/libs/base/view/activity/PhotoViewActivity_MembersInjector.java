/*
 * Dagger members injector that sets PhotoViewActivity's public picassoUseCase field. It asks its
 * Provider for a value on each injectMembers call.
 */
package com.zalridex.belleria.app.libs.base.view.activity;

import com.belleria.repository.picasso.PicassoUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoViewActivity_MembersInjector implements MembersInjector<PhotoViewActivity> {
  private final Provider<PicassoUseCase> picassoUseCaseProvider;

  public PhotoViewActivity_MembersInjector(Provider<PicassoUseCase> picassoUseCaseProvider) {
    this.picassoUseCaseProvider = picassoUseCaseProvider;
  }

  public static MembersInjector<PhotoViewActivity> create(
      Provider<PicassoUseCase> picassoUseCaseProvider) {
    return new PhotoViewActivity_MembersInjector(picassoUseCaseProvider);
  }

  @Override
  public void injectMembers(PhotoViewActivity instance) {
    // Provider.get runs once per injection, so how PicassoUseCase is scoped decides whether
    // activities share one instance.
    injectPicassoUseCase(instance, picassoUseCaseProvider.get());
  }

  public static void injectPicassoUseCase(PhotoViewActivity instance, PicassoUseCase picassoUseCase) {
    instance.picassoUseCase = picassoUseCase;
  }
}
