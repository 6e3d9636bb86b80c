/*
 * Assembles SupportRestDataSource from two dependencies, a SupportRestService and a
 * MultiPartUseCase, each drawn from its own provider. The constructor only stores the providers,
 * and nothing is resolved until get is called.
 */
package com.belleria.remote.support;

import javax.inject.Provider;

public final class SupportRestDataSource_Factory implements Provider<SupportRestDataSource> {
  private final Provider<SupportRestService> supportRestServiceProvider;

  private final Provider<MultiPartUseCase> multiPartUseCaseProvider;

  public SupportRestDataSource_Factory(Provider<SupportRestService> supportRestServiceProvider,
      Provider<MultiPartUseCase> multiPartUseCaseProvider) {
    this.supportRestServiceProvider = supportRestServiceProvider;
    this.multiPartUseCaseProvider = multiPartUseCaseProvider;
  }

  @Override
  public SupportRestDataSource get() {
    // The service provider is queried before the use-case provider, matching the constructor's
    // argument order, and each call builds a new data source.
    return newInstance(supportRestServiceProvider.get(), multiPartUseCaseProvider.get());
  }

  public static SupportRestDataSource_Factory create(
      Provider<SupportRestService> supportRestServiceProvider,
      Provider<MultiPartUseCase> multiPartUseCaseProvider) {
    return new SupportRestDataSource_Factory(supportRestServiceProvider, multiPartUseCaseProvider);
  }

  public static SupportRestDataSource newInstance(SupportRestService supportRestService,
      MultiPartUseCase multiPartUseCase) {
    return new SupportRestDataSource(supportRestService, multiPartUseCase);
  }
}
