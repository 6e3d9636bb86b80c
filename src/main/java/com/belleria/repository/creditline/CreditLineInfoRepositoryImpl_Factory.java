/*
 * Builds CreditLineInfoRepositoryImpl objects whose only dependency is a LocalDataSource. get
 * pulls that source from the stored provider and passes it to newInstance, which invokes the
 * constructor. create builds the factory from a provider.
 */
package com.belleria.repository.creditline;

import com.belleria.local.provider.LocalDataSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreditLineInfoRepositoryImpl_Factory implements Provider<CreditLineInfoRepositoryImpl> {
  private final Provider<LocalDataSource> localDataSourceProvider;

  public CreditLineInfoRepositoryImpl_Factory(Provider<LocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public CreditLineInfoRepositoryImpl get() {
    // No result is kept, so two calls return two distinct repositories, each given whatever the
    // provider returned at that time.
    return newInstance(localDataSourceProvider.get());
  }

  public static CreditLineInfoRepositoryImpl_Factory create(
      Provider<LocalDataSource> localDataSourceProvider) {
    return new CreditLineInfoRepositoryImpl_Factory(localDataSourceProvider);
  }

  public static CreditLineInfoRepositoryImpl newInstance(LocalDataSource localDataSource) {
    return new CreditLineInfoRepositoryImpl(localDataSource);
  }
}
