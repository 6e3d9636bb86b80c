/*
 * Dagger provider for ImageLoadingUseCase, which takes no dependencies. get builds a new instance
 * on every call, and create returns one shared factory kept by InstanceHolder.
 */
package com.belleria.support.domain;

import javax.inject.Provider;

public final class ImageLoadingUseCase_Factory implements Provider<ImageLoadingUseCase> {
  @Override
  public ImageLoadingUseCase get() {
    return newInstance();
  }

  public static ImageLoadingUseCase_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ImageLoadingUseCase newInstance() {
    return new ImageLoadingUseCase();
  }

  /**
   * The nested holder class is initialized only on first access, so JVM class-loading rules create
   * INSTANCE lazily and exactly once.
   */
  public static final class InstanceHolder {
    private static final ImageLoadingUseCase_Factory INSTANCE = new ImageLoadingUseCase_Factory();

    private InstanceHolder() {}

    public static ImageLoadingUseCase_Factory getInstance() {
      return INSTANCE;
    }
  }
}
