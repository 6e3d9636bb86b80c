/*
 * Dagger provider for FilesUseCase. Each call to get resolves a CoroutineScope from the held
 * provider and constructs a new use case with it through newInstance, which callers can also
 * invoke directly with a scope.
 */
package com.belleria.support.domain;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FilesUseCase_Factory implements Provider<FilesUseCase> {
  private final Provider<CoroutineScope> externalScopeProvider;

  public FilesUseCase_Factory(Provider<CoroutineScope> externalScopeProvider) {
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public FilesUseCase get() {
    return newInstance(externalScopeProvider.get());
  }

  public static FilesUseCase_Factory create(Provider<CoroutineScope> externalScopeProvider) {
    return new FilesUseCase_Factory(externalScopeProvider);
  }

  public static FilesUseCase newInstance(CoroutineScope externalScope) {
    return new FilesUseCase(externalScope);
  }
}
