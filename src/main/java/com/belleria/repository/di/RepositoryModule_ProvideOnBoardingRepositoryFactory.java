/*
 * Produces an OnBoardingRepository from an OnBoardingRestDataSource and a LocalDataSource. Its two
 * fields hold only providers, so both dependencies are fetched lazily when get() runs. The static
 * helper does the actual work through RepositoryModule.INSTANCE and rejects a null result.
 */
package com.belleria.repository.di;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.onboarding.OnBoardingRestDataSource;
import com.belleria.repository.onboarding.OnBoardingRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOnBoardingRepositoryFactory implements Provider<OnBoardingRepository> {
  private final Provider<OnBoardingRestDataSource> onBoardingRestDataSourceProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  public RepositoryModule_ProvideOnBoardingRepositoryFactory(
      Provider<OnBoardingRestDataSource> onBoardingRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    this.onBoardingRestDataSourceProvider = onBoardingRestDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public OnBoardingRepository get() {
    // Fetches the REST source and then the local source, and forwards them in that order. Each
    // call asks the providers again rather than reusing earlier values.
    return provideOnBoardingRepository(onBoardingRestDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideOnBoardingRepositoryFactory create(
      Provider<OnBoardingRestDataSource> onBoardingRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    // Static entry point with the same effect as calling the constructor.
    return new RepositoryModule_ProvideOnBoardingRepositoryFactory(onBoardingRestDataSourceProvider, localDataSourceProvider);
  }

  public static OnBoardingRepository provideOnBoardingRepository(
      OnBoardingRestDataSource onBoardingRestDataSource, LocalDataSource localDataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideOnBoardingRepository(onBoardingRestDataSource, localDataSource));
  }
}
