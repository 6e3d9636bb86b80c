/*
 * Builds CustomerDataRepositoryImpl objects from four providers: a CustomerRestDataSource, a
 * LocalDataSource, a CoroutineScope and a RemoteMockResponseDataSource. The providers are stored
 * once, either by the constructor or by create. On each get they are queried in field order, and
 * the results go to newInstance, which calls the repository constructor with the same order. The
 * scope is only forwarded, never started or cancelled here, so its lifetime belongs to whoever
 * supplies it.
 */
package com.belleria.repository.customerdata;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.customerdata.CustomerRestDataSource;
import com.belleria.remote.mocked.RemoteMockResponseDataSource;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CustomerDataRepositoryImpl_Factory implements Provider<CustomerDataRepositoryImpl> {
  private final Provider<CustomerRestDataSource> customerRestDataSourceProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  // Supplies the scope that newInstance passes on as externalScope.
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<RemoteMockResponseDataSource> mockResponseDataSourceProvider;

  public CustomerDataRepositoryImpl_Factory(
      Provider<CustomerRestDataSource> customerRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<RemoteMockResponseDataSource> mockResponseDataSourceProvider) {
    this.customerRestDataSourceProvider = customerRestDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.mockResponseDataSourceProvider = mockResponseDataSourceProvider;
  }

  @Override
  public CustomerDataRepositoryImpl get() {
    // Four get calls run left to right, and each must return a usable value before the repository
    // is built. If one provider throws, no repository is produced.
    return newInstance(customerRestDataSourceProvider.get(), localDataSourceProvider.get(), externalScopeProvider.get(), mockResponseDataSourceProvider.get());
  }

  public static CustomerDataRepositoryImpl_Factory create(
      Provider<CustomerRestDataSource> customerRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<RemoteMockResponseDataSource> mockResponseDataSourceProvider) {
    return new CustomerDataRepositoryImpl_Factory(customerRestDataSourceProvider, localDataSourceProvider, externalScopeProvider, mockResponseDataSourceProvider);
  }

  // Parameter order fixes the constructor argument order, and since all four types differ, a
  // misordered call fails to compile.
  public static CustomerDataRepositoryImpl newInstance(
      CustomerRestDataSource customerRestDataSource, LocalDataSource localDataSource,
      CoroutineScope externalScope, RemoteMockResponseDataSource mockResponseDataSource) {
    return new CustomerDataRepositoryImpl(customerRestDataSource, localDataSource, externalScope, mockResponseDataSource);
  }
}
