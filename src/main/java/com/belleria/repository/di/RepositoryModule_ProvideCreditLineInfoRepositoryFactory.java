/*
 * Supplies a CreditLineInfoRepository whose only input is a LocalDataSource, taken from an
 * injected provider and passed to RepositoryModule.INSTANCE.provideCreditLineInfoRepository.
 */
package com.belleria.repository.di;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.repository.creditline.CreditLineInfoRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCreditLineInfoRepositoryFactory implements Provider<CreditLineInfoRepository> {
  private final Provider<LocalDataSource> localDataSourceProvider;

  public RepositoryModule_ProvideCreditLineInfoRepositoryFactory(
      Provider<LocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  /**
   * Resolves the data source provider on each call and asks the module again, so this class never
   * holds on to a repository.
   */
  @Override
  public CreditLineInfoRepository get() {
    return provideCreditLineInfoRepository(localDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideCreditLineInfoRepositoryFactory create(
      Provider<LocalDataSource> localDataSourceProvider) {
    return new RepositoryModule_ProvideCreditLineInfoRepositoryFactory(localDataSourceProvider);
  }

  /**
   * A null from the module raises a NullPointerException here rather than reaching the caller.
   */
  public static CreditLineInfoRepository provideCreditLineInfoRepository(
      LocalDataSource localDataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCreditLineInfoRepository(localDataSource));
  }
}
