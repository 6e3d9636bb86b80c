/*
 * Assembles QualificationDataRepositoryImpl from five dependencies: an Android Context, the
 * qualification REST source, a coroutine scope, the local data source and the mock response
 * source. Each dependency is held as a Provider, and get() asks every provider once, in
 * constructor order, before passing the results to newInstance. Nothing is cached, so each get()
 * yields a separate repository object. Whether the dependencies themselves are shared depends on
 * what the providers return.
 */
package com.belleria.repository.qualification;

import android.content.Context;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.mocked.RemoteMockResponseDataSource;
import com.belleria.remote.qualification.QualificationRestDataSource;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class QualificationDataRepositoryImpl_Factory implements Provider<QualificationDataRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<QualificationRestDataSource> qualificationRestDataSourceProvider;

  /**
   * A coroutine scope supplied from outside this factory and passed to the repository unchanged.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  /**
   * Both this source and the REST source are passed in, so the repository receives both on every
   * construction.
   */
  private final Provider<RemoteMockResponseDataSource> mockResponseDataSourceProvider;

  public QualificationDataRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<QualificationRestDataSource> qualificationRestDataSourceProvider,
      Provider<CoroutineScope> externalScopeProvider, Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteMockResponseDataSource> mockResponseDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.qualificationRestDataSourceProvider = qualificationRestDataSourceProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.mockResponseDataSourceProvider = mockResponseDataSourceProvider;
  }

  @Override
  public QualificationDataRepositoryImpl get() {
    // Providers are asked in the order context, REST source, scope, local source, mock source; a
    // provider that throws stops the call before the repository is built.
    return newInstance(contextProvider.get(), qualificationRestDataSourceProvider.get(), externalScopeProvider.get(), localDataSourceProvider.get(), mockResponseDataSourceProvider.get());
  }

  public static QualificationDataRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<QualificationRestDataSource> qualificationRestDataSourceProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteMockResponseDataSource> mockResponseDataSourceProvider) {
    return new QualificationDataRepositoryImpl_Factory(contextProvider, qualificationRestDataSourceProvider, externalScopeProvider, localDataSourceProvider, mockResponseDataSourceProvider);
  }

  /**
   * Takes already resolved dependencies directly, in the same order that get() supplies them.
   */
  public static QualificationDataRepositoryImpl newInstance(Context context,
      QualificationRestDataSource qualificationRestDataSource, CoroutineScope externalScope,
      LocalDataSource localDataSource, RemoteMockResponseDataSource mockResponseDataSource) {
    return new QualificationDataRepositoryImpl(context, qualificationRestDataSource, externalScope, localDataSource, mockResponseDataSource);
  }
}
