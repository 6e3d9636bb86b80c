/*
 * Builds LoanApplyRepositoryImpl objects from providers of a loan-apply REST data source, a local
 * data source and a RemoteMockResponseDataSource. The providers stay unresolved until get, which
 * asks each one in declaration order and passes the three results to newInstance. Every get
 * therefore produces a new repository that holds both the REST source and the mock-response
 * source.
 */
package com.belleria.repository.loanapply;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.loanapply.LoanApplyRestDataSource;
import com.belleria.remote.mocked.RemoteMockResponseDataSource;

import javax.inject.Provider;

public final class LoanApplyRepositoryImpl_Factory implements Provider<LoanApplyRepositoryImpl> {
  private final Provider<LoanApplyRestDataSource> loanApplyRestDataSourceProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  /**
   * The mock-response source is an ordinary constructor dependency and is requested on every get,
   * just like the other two.
   */
  private final Provider<RemoteMockResponseDataSource> mockResponseDataSourceProvider;

  public LoanApplyRepositoryImpl_Factory(
      Provider<LoanApplyRestDataSource> loanApplyRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteMockResponseDataSource> mockResponseDataSourceProvider) {
    this.loanApplyRestDataSourceProvider = loanApplyRestDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.mockResponseDataSourceProvider = mockResponseDataSourceProvider;
  }

  @Override
  public LoanApplyRepositoryImpl get() {
    return newInstance(loanApplyRestDataSourceProvider.get(), localDataSourceProvider.get(), mockResponseDataSourceProvider.get());
  }

  public static LoanApplyRepositoryImpl_Factory create(
      Provider<LoanApplyRestDataSource> loanApplyRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteMockResponseDataSource> mockResponseDataSourceProvider) {
    return new LoanApplyRepositoryImpl_Factory(loanApplyRestDataSourceProvider, localDataSourceProvider, mockResponseDataSourceProvider);
  }

  /**
   * Static entry point for callers that already hold the three dependencies; it bypasses the
   * providers and invokes the repository constructor with the arguments in the same order as get.
   */
  public static LoanApplyRepositoryImpl newInstance(
      LoanApplyRestDataSource loanApplyRestDataSource, LocalDataSource localDataSource,
      RemoteMockResponseDataSource mockResponseDataSource) {
    return new LoanApplyRepositoryImpl(loanApplyRestDataSource, localDataSource, mockResponseDataSource);
  }
}
