/*
 * Creates WorkQualificationRepositoryImpl instances from a Context, the local data source, the
 * qualification REST source and a coroutine scope. The constructor only stores four providers. The
 * work happens in get(), which pulls one value from each provider in that order and passes them to
 * newInstance for the repository constructor. Each get() builds a new repository.
 */
package com.belleria.repository.qualification;

import android.content.Context;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.qualification.QualificationRestDataSource;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class WorkQualificationRepositoryImpl_Factory implements Provider<WorkQualificationRepositoryImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Here the local source comes second, while QualificationDataRepositoryImpl_Factory takes it
   * fourth, so the parameter orders of the two qualification factories differ.
   */
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<QualificationRestDataSource> qualificationRestDataSourceProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  public WorkQualificationRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<QualificationRestDataSource> qualificationRestDataSourceProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.contextProvider = contextProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.qualificationRestDataSourceProvider = qualificationRestDataSourceProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public WorkQualificationRepositoryImpl get() {
    // If a provider throws, construction is aborted, and the providers before it have already been
    // asked by then.
    return newInstance(contextProvider.get(), localDataSourceProvider.get(), qualificationRestDataSourceProvider.get(), externalScopeProvider.get());
  }

  public static WorkQualificationRepositoryImpl_Factory create(
      Provider<Context> contextProvider, Provider<LocalDataSource> localDataSourceProvider,
      Provider<QualificationRestDataSource> qualificationRestDataSourceProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new WorkQualificationRepositoryImpl_Factory(contextProvider, localDataSourceProvider, qualificationRestDataSourceProvider, externalScopeProvider);
  }

  public static WorkQualificationRepositoryImpl newInstance(Context context,
      LocalDataSource localDataSource, QualificationRestDataSource qualificationRestDataSource,
      CoroutineScope externalScope) {
    return new WorkQualificationRepositoryImpl(context, localDataSource, qualificationRestDataSource, externalScope);
  }
}
