/*
 * Creates a QualificationDataRepository from five inputs: an Android Context, a
 * QualificationRestDataSource, a LocalDataSource, a RemoteMockResponseDataSource and a
 * CoroutineScope. The constructor stores one provider per input. get() resolves all five and hands
 * them to the static provideQualificationRepository, which delegates to RepositoryModule.INSTANCE
 * and throws if that returns null. Callers that already hold concrete instances can call the
 * static method directly.
 */
package com.belleria.repository.di;

import android.content.Context;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.mocked.RemoteMockResponseDataSource;
import com.belleria.remote.qualification.QualificationRestDataSource;
import com.belleria.repository.qualification.QualificationDataRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_ProvideQualificationRepositoryFactory implements Provider<QualificationDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<QualificationRestDataSource> qualificationRestDataSourceProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  /**
   * Supplies the RemoteMockResponseDataSource that is handed to the module alongside the REST
   * source; this factory itself does not choose between the two.
   */
  private final Provider<RemoteMockResponseDataSource> remoteMockResponseDataSourceProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public RepositoryModule_ProvideQualificationRepositoryFactory(
      Provider<Context> contextProvider,
      Provider<QualificationRestDataSource> qualificationRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteMockResponseDataSource> remoteMockResponseDataSourceProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.qualificationRestDataSourceProvider = qualificationRestDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteMockResponseDataSourceProvider = remoteMockResponseDataSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public QualificationDataRepository get() {
    // Resolves the five providers left to right (context, REST source, local source, mock source,
    // scope), and every call repeats all five lookups.
    return provideQualificationRepository(contextProvider.get(), qualificationRestDataSourceProvider.get(), localDataSourceProvider.get(), remoteMockResponseDataSourceProvider.get(), scopeProvider.get());
  }

  public static RepositoryModule_ProvideQualificationRepositoryFactory create(
      Provider<Context> contextProvider,
      Provider<QualificationRestDataSource> qualificationRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteMockResponseDataSource> remoteMockResponseDataSourceProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new RepositoryModule_ProvideQualificationRepositoryFactory(contextProvider, qualificationRestDataSourceProvider, localDataSourceProvider, remoteMockResponseDataSourceProvider, scopeProvider);
  }

  public static QualificationDataRepository provideQualificationRepository(Context context,
      QualificationRestDataSource qualificationRestDataSource, LocalDataSource localDataSource,
      RemoteMockResponseDataSource remoteMockResponseDataSource, CoroutineScope scope) {
    // Passes the arguments through unchanged, in the order the module method declares them; a null
    // return surfaces as an exception.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideQualificationRepository(context, qualificationRestDataSource, localDataSource, remoteMockResponseDataSource, scope));
  }
}
