/*
 * Supplies DocPickupSchedulerRepositoryImpl objects under the javax.inject.Provider contract. get
 * asks the stored provider for a REST data source and passes it to newInstance, which runs the
 * repository constructor, so each get call yields a new repository.
 */
package com.belleria.repository.docpickup;

import com.belleria.remote.docpickup.DocPickupSchedulerRestDataSource;

import javax.inject.Provider;

public final class DocPickupSchedulerRepositoryImpl_Factory implements Provider<DocPickupSchedulerRepositoryImpl> {
  private final Provider<DocPickupSchedulerRestDataSource> docPickupSchedulerRestDataSourceProvider;

  public DocPickupSchedulerRepositoryImpl_Factory(
      Provider<DocPickupSchedulerRestDataSource> docPickupSchedulerRestDataSourceProvider) {
    this.docPickupSchedulerRestDataSourceProvider = docPickupSchedulerRestDataSourceProvider;
  }

  @Override
  public DocPickupSchedulerRepositoryImpl get() {
    // The data source is resolved here, when a repository is requested, not when the factory is
    // built.
    return newInstance(docPickupSchedulerRestDataSourceProvider.get());
  }

  public static DocPickupSchedulerRepositoryImpl_Factory create(
      Provider<DocPickupSchedulerRestDataSource> docPickupSchedulerRestDataSourceProvider) {
    return new DocPickupSchedulerRepositoryImpl_Factory(docPickupSchedulerRestDataSourceProvider);
  }

  public static DocPickupSchedulerRepositoryImpl newInstance(
      DocPickupSchedulerRestDataSource docPickupSchedulerRestDataSource) {
    return new DocPickupSchedulerRepositoryImpl(docPickupSchedulerRestDataSource);
  }
}
