/*
 * Builds OnBoardingRepositoryImpl objects on demand for code that depends on the javax.inject
 * Provider interface. The factory keeps two providers. Each get() call asks both providers for a
 * dependency and passes the results to newInstance, which calls the repository constructor.
 */
package com.belleria.repository.onboarding;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.onboarding.OnBoardingRestDataSource;

import javax.inject.Provider;

public final class OnBoardingRepositoryImpl_Factory implements Provider<OnBoardingRepositoryImpl> {
  /**
   * Stored as given and asked again on every get() call rather than once at construction; a null
   * here fails with a NullPointerException only when get() runs.
   */
  private final Provider<OnBoardingRestDataSource> onBoardingRestDataSourceProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  public OnBoardingRepositoryImpl_Factory(
      Provider<OnBoardingRestDataSource> onBoardingRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    this.onBoardingRestDataSourceProvider = onBoardingRestDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public OnBoardingRepositoryImpl get() {
    // Arguments evaluate left to right, so the remote source is requested before the local one,
    // and every call returns a new repository object.
    return newInstance(onBoardingRestDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static OnBoardingRepositoryImpl_Factory create(
      Provider<OnBoardingRestDataSource> onBoardingRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    return new OnBoardingRepositoryImpl_Factory(onBoardingRestDataSourceProvider, localDataSourceProvider);
  }

  /**
   * Static so a caller that already holds both dependencies can build a repository without any
   * providers.
   */
  public static OnBoardingRepositoryImpl newInstance(
      OnBoardingRestDataSource onBoardingRestDataSource, LocalDataSource localDataSource) {
    return new OnBoardingRepositoryImpl(onBoardingRestDataSource, localDataSource);
  }
}
