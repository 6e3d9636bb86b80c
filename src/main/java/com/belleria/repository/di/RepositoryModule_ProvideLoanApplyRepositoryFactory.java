/*
 * Supplies a LoanApplyRepository from a LoanApplyRestDataSource, a LocalDataSource and a
 * RemoteMockResponseDataSource through RepositoryModule.INSTANCE.provideLoanApplyRepository. Like
 * the customer-data factory, it pulls both the REST source and the mock-response source on every
 * request and passes both to the module. Nothing is resolved at construction.
 */
package com.belleria.repository.di;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.loanapply.LoanApplyRestDataSource;
import com.belleria.remote.mocked.RemoteMockResponseDataSource;
import com.belleria.repository.loanapply.LoanApplyRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLoanApplyRepositoryFactory implements Provider<LoanApplyRepository> {
  private final Provider<LoanApplyRestDataSource> loanApplyRestDataSourceProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  /**
   * Must be bindable whenever a LoanApplyRepository is requested, because get() always resolves
   * it.
   */
  private final Provider<RemoteMockResponseDataSource> remoteMockResponseDataSourceProvider;

  public RepositoryModule_ProvideLoanApplyRepositoryFactory(
      Provider<LoanApplyRestDataSource> loanApplyRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteMockResponseDataSource> remoteMockResponseDataSourceProvider) {
    this.loanApplyRestDataSourceProvider = loanApplyRestDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteMockResponseDataSourceProvider = remoteMockResponseDataSourceProvider;
  }

  /**
   * Resolves the REST, local and mock providers left to right and invokes the module on each call;
   * the factory keeps no repository.
   */
  @Override
  public LoanApplyRepository get() {
    return provideLoanApplyRepository(loanApplyRestDataSourceProvider.get(), localDataSourceProvider.get(), remoteMockResponseDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideLoanApplyRepositoryFactory create(
      Provider<LoanApplyRestDataSource> loanApplyRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteMockResponseDataSource> remoteMockResponseDataSourceProvider) {
    return new RepositoryModule_ProvideLoanApplyRepositoryFactory(loanApplyRestDataSourceProvider, localDataSourceProvider, remoteMockResponseDataSourceProvider);
  }

  /**
   * Argument order mirrors the module method; a null return becomes a NullPointerException.
   */
  public static LoanApplyRepository provideLoanApplyRepository(
      LoanApplyRestDataSource loanApplyRestDataSource, LocalDataSource localDataSource,
      RemoteMockResponseDataSource remoteMockResponseDataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLoanApplyRepository(loanApplyRestDataSource, localDataSource, remoteMockResponseDataSource));
  }
}
