/*
 * Supplies a CustomerDataRepository from four inputs: a CustomerRestDataSource, a LocalDataSource,
 * a CoroutineScope and a RemoteMockResponseDataSource. Control runs from get() through each stored
 * provider to the static provideCustomerDataRepository. That method delegates to
 * RepositoryModule.INSTANCE and rejects a null result. The mock-response source is resolved and
 * passed on every call; how it is used is decided in the module, not here.
 */
package com.belleria.repository.di;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.customerdata.CustomerRestDataSource;
import com.belleria.remote.mocked.RemoteMockResponseDataSource;
import com.belleria.repository.customerdata.CustomerDataRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_ProvideCustomerDataRepositoryFactory implements Provider<CustomerDataRepository> {
  private final Provider<CustomerRestDataSource> customerRestDataSourceProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Resolved on every get() alongside the REST source, so the graph must be able to supply a
   * RemoteMockResponseDataSource whenever this repository is requested.
   */
  private final Provider<RemoteMockResponseDataSource> remoteMockResponseDataSourceProvider;

  public RepositoryModule_ProvideCustomerDataRepositoryFactory(
      Provider<CustomerRestDataSource> customerRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider, Provider<CoroutineScope> scopeProvider,
      Provider<RemoteMockResponseDataSource> remoteMockResponseDataSourceProvider) {
    this.customerRestDataSourceProvider = customerRestDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.scopeProvider = scopeProvider;
    this.remoteMockResponseDataSourceProvider = remoteMockResponseDataSourceProvider;
  }

  /**
   * Resolves the four providers left to right in the order listed and invokes the module once per
   * call; no instance is kept.
   */
  @Override
  public CustomerDataRepository get() {
    return provideCustomerDataRepository(customerRestDataSourceProvider.get(), localDataSourceProvider.get(), scopeProvider.get(), remoteMockResponseDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideCustomerDataRepositoryFactory create(
      Provider<CustomerRestDataSource> customerRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider, Provider<CoroutineScope> scopeProvider,
      Provider<RemoteMockResponseDataSource> remoteMockResponseDataSourceProvider) {
    return new RepositoryModule_ProvideCustomerDataRepositoryFactory(customerRestDataSourceProvider, localDataSourceProvider, scopeProvider, remoteMockResponseDataSourceProvider);
  }

  public static CustomerDataRepository provideCustomerDataRepository(
      CustomerRestDataSource customerRestDataSource, LocalDataSource localDataSource,
      CoroutineScope scope, RemoteMockResponseDataSource remoteMockResponseDataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCustomerDataRepository(customerRestDataSource, localDataSource, scope, remoteMockResponseDataSource));
  }
}
