/*
 * Supplies a CustomerProfileRepository from a LocalDataSource and a CustomerProfileRestDataSource.
 * Each is drawn from a stored provider when get() runs and passed to
 * RepositoryModule.INSTANCE.provideCustomerProfileRepository.
 */
package com.belleria.repository.di;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.customerprofile.CustomerProfileRestDataSource;
import com.belleria.repository.customerprofile.CustomerProfileRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCustomerProfileRepositoryFactory implements Provider<CustomerProfileRepository> {
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<CustomerProfileRestDataSource> customerProfileRestDataSourceProvider;

  /**
   * This parameter order, local source first, is repeated by get(), create() and the static
   * provide method. Swapping the two arguments does not compile because their types differ.
   */
  public RepositoryModule_ProvideCustomerProfileRepositoryFactory(
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<CustomerProfileRestDataSource> customerProfileRestDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.customerProfileRestDataSourceProvider = customerProfileRestDataSourceProvider;
  }

  /**
   * Looks up both dependencies and calls the module anew on each invocation, so any sharing of the
   * repository is left to the binding's scope.
   */
  @Override
  public CustomerProfileRepository get() {
    return provideCustomerProfileRepository(localDataSourceProvider.get(), customerProfileRestDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideCustomerProfileRepositoryFactory create(
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<CustomerProfileRestDataSource> customerProfileRestDataSourceProvider) {
    return new RepositoryModule_ProvideCustomerProfileRepositoryFactory(localDataSourceProvider, customerProfileRestDataSourceProvider);
  }

  public static CustomerProfileRepository provideCustomerProfileRepository(
      LocalDataSource localDataSource,
      CustomerProfileRestDataSource customerProfileRestDataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCustomerProfileRepository(localDataSource, customerProfileRestDataSource));
  }
}
