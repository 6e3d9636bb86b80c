/*
 * Supplies OnBoardingRestDataSource objects for injection: get obtains an OnBoardingRestService
 * from the stored provider and newInstance passes it to the constructor.
 */
package com.belleria.remote.onboarding;

import javax.inject.Provider;

public final class OnBoardingRestDataSource_Factory implements Provider<OnBoardingRestDataSource> {
  private final Provider<OnBoardingRestService> onBoardingRestServiceProvider;

  public OnBoardingRestDataSource_Factory(
      Provider<OnBoardingRestService> onBoardingRestServiceProvider) {
    this.onBoardingRestServiceProvider = onBoardingRestServiceProvider;
  }

  @Override
  public OnBoardingRestDataSource get() {
    // Both steps run on every call, so each request for the data source yields a fresh object even
    // when the provider hands back the same service.
    return newInstance(onBoardingRestServiceProvider.get());
  }

  public static OnBoardingRestDataSource_Factory create(
      Provider<OnBoardingRestService> onBoardingRestServiceProvider) {
    return new OnBoardingRestDataSource_Factory(onBoardingRestServiceProvider);
  }

  public static OnBoardingRestDataSource newInstance(
      OnBoardingRestService onBoardingRestService) {
    return new OnBoardingRestDataSource(onBoardingRestService);
  }
}
