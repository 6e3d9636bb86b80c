/*
 * Supplies a DocPickupSchedulerRepository from a single DocPickupSchedulerRestDataSource. The
 * source is read from an injected provider and given to
 * RepositoryModule.INSTANCE.provideDocPickupSchedulerRepository, which must not return null.
 */
package com.belleria.repository.di;

import com.belleria.remote.docpickup.DocPickupSchedulerRestDataSource;
import com.belleria.repository.docpickup.DocPickupSchedulerRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDocPickupSchedulerRepositoryFactory implements Provider<DocPickupSchedulerRepository> {
  private final Provider<DocPickupSchedulerRestDataSource> docPickupSchedulerRestDataSourceProvider;

  public RepositoryModule_ProvideDocPickupSchedulerRepositoryFactory(
      Provider<DocPickupSchedulerRestDataSource> docPickupSchedulerRestDataSourceProvider) {
    this.docPickupSchedulerRestDataSourceProvider = docPickupSchedulerRestDataSourceProvider;
  }

  /**
   * Asks the provider for the REST source on every call, so whether callers share one source or
   * repository is set by the graph's scoping, not by this class.
   */
  @Override
  public DocPickupSchedulerRepository get() {
    return provideDocPickupSchedulerRepository(docPickupSchedulerRestDataSourceProvider.get());
  }

  /**
   * Only wraps the provider in a new factory; no dependency is resolved until get().
   */
  public static RepositoryModule_ProvideDocPickupSchedulerRepositoryFactory create(
      Provider<DocPickupSchedulerRestDataSource> docPickupSchedulerRestDataSourceProvider) {
    return new RepositoryModule_ProvideDocPickupSchedulerRepositoryFactory(docPickupSchedulerRestDataSourceProvider);
  }

  public static DocPickupSchedulerRepository provideDocPickupSchedulerRepository(
      DocPickupSchedulerRestDataSource docPickupSchedulerRestDataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDocPickupSchedulerRepository(docPickupSchedulerRestDataSource));
  }
}
