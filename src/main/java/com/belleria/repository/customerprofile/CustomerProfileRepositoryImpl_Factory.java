/*
 * Builds CustomerProfileRepositoryImpl objects from a LocalDataSource provider and a
 * CustomerProfileRestDataSource provider. The providers are held in fields set once. get reads
 * both on every call and forwards them to newInstance, which calls the constructor. create is a
 * static alternative to the constructor with the same argument order.
 */
package com.belleria.repository.customerprofile;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.customerprofile.CustomerProfileRestDataSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CustomerProfileRepositoryImpl_Factory implements Provider<CustomerProfileRepositoryImpl> {
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<CustomerProfileRestDataSource> customerProfileRestDataSourceProvider;

  public CustomerProfileRepositoryImpl_Factory(
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<CustomerProfileRestDataSource> customerProfileRestDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.customerProfileRestDataSourceProvider = customerProfileRestDataSourceProvider;
  }

  @Override
  public CustomerProfileRepositoryImpl get() {
    // The local source comes first and the rest source second, matching the constructor. Because
    // the two types differ, swapping them would be a compile error rather than a silent mix-up.
    return newInstance(localDataSourceProvider.get(), customerProfileRestDataSourceProvider.get());
  }

  public static CustomerProfileRepositoryImpl_Factory create(
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<CustomerProfileRestDataSource> customerProfileRestDataSourceProvider) {
    return new CustomerProfileRepositoryImpl_Factory(localDataSourceProvider, customerProfileRestDataSourceProvider);
  }

  public static CustomerProfileRepositoryImpl newInstance(LocalDataSource localDataSource,
      CustomerProfileRestDataSource customerProfileRestDataSource) {
    return new CustomerProfileRepositoryImpl(localDataSource, customerProfileRestDataSource);
  }
}
