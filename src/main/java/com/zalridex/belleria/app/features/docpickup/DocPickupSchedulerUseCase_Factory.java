/*
 * Constructs DocPickupSchedulerUseCase for the dependency graph. get() asks the stored provider
 * for a repository and passes it to newInstance, so every call builds a new use case. create only
 * wraps a provider, while newInstance builds directly from a repository without any provider.
 */
package com.zalridex.belleria.app.features.docpickup;

import com.belleria.repository.docpickup.DocPickupSchedulerRepository;

import javax.inject.Provider;

public final class DocPickupSchedulerUseCase_Factory implements Provider<DocPickupSchedulerUseCase> {
  private final Provider<DocPickupSchedulerRepository> docPickupSchedulerRepositoryProvider;

  public DocPickupSchedulerUseCase_Factory(
      Provider<DocPickupSchedulerRepository> docPickupSchedulerRepositoryProvider) {
    this.docPickupSchedulerRepositoryProvider = docPickupSchedulerRepositoryProvider;
  }

  @Override
  public DocPickupSchedulerUseCase get() {
    // The repository is fetched when get() is called, not when the factory is constructed.
    return newInstance(docPickupSchedulerRepositoryProvider.get());
  }

  public static DocPickupSchedulerUseCase_Factory create(
      Provider<DocPickupSchedulerRepository> docPickupSchedulerRepositoryProvider) {
    return new DocPickupSchedulerUseCase_Factory(docPickupSchedulerRepositoryProvider);
  }

  public static DocPickupSchedulerUseCase newInstance(
      DocPickupSchedulerRepository docPickupSchedulerRepository) {
    return new DocPickupSchedulerUseCase(docPickupSchedulerRepository);
  }
}
