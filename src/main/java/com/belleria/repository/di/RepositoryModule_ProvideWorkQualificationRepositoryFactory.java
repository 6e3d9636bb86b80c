/*
 * Assembles a WorkQualificationRepository from a Context, a QualificationRestDataSource, a
 * LocalDataSource and a CoroutineScope. It takes the same REST and local data sources as the
 * QualificationDataRepository factory but no mock-response source. The constructor stores four
 * providers, and get() draws one value from each. It hands them to the static method, which calls
 * RepositoryModule.INSTANCE and checks the result for null.
 */
package com.belleria.repository.di;

import android.content.Context;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.qualification.QualificationRestDataSource;
import com.belleria.repository.qualification.WorkQualificationRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_ProvideWorkQualificationRepositoryFactory implements Provider<WorkQualificationRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<QualificationRestDataSource> qualificationRestDataSourceProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  /**
   * The scope provider is fetched last when get() builds the repository.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public RepositoryModule_ProvideWorkQualificationRepositoryFactory(
      Provider<Context> contextProvider,
      Provider<QualificationRestDataSource> qualificationRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider, Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.qualificationRestDataSourceProvider = qualificationRestDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public WorkQualificationRepository get() {
    // Takes one value per provider in parameter order; each further call to get() repeats all four
    // lookups.
    return provideWorkQualificationRepository(contextProvider.get(), qualificationRestDataSourceProvider.get(), localDataSourceProvider.get(), scopeProvider.get());
  }

  public static RepositoryModule_ProvideWorkQualificationRepositoryFactory create(
      Provider<Context> contextProvider,
      Provider<QualificationRestDataSource> qualificationRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider, Provider<CoroutineScope> scopeProvider) {
    return new RepositoryModule_ProvideWorkQualificationRepositoryFactory(contextProvider, qualificationRestDataSourceProvider, localDataSourceProvider, scopeProvider);
  }

  public static WorkQualificationRepository provideWorkQualificationRepository(Context context,
      QualificationRestDataSource qualificationRestDataSource, LocalDataSource localDataSource,
      CoroutineScope scope) {
    // The arguments go to the module unchanged, and a null repository raises an exception instead
    // of being returned.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideWorkQualificationRepository(context, qualificationRestDataSource, localDataSource, scope));
  }
}
