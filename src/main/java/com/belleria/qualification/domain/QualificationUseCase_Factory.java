/*
 * Builds a QualificationUseCase directly from a qualification data repository and an external
 * CoroutineScope. Each is fetched from its provider on every get().
 */
package com.belleria.qualification.domain;

import com.belleria.repository.qualification.QualificationDataRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class QualificationUseCase_Factory implements Provider<QualificationUseCase> {
  private final Provider<QualificationDataRepository> qualificationDataRepositoryProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  public QualificationUseCase_Factory(
      Provider<QualificationDataRepository> qualificationDataRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.qualificationDataRepositoryProvider = qualificationDataRepositoryProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public QualificationUseCase get() {
    // The repository is resolved before the scope. The factory keeps neither value, so each call
    // constructs a new use case.
    return newInstance(qualificationDataRepositoryProvider.get(), externalScopeProvider.get());
  }

  public static QualificationUseCase_Factory create(
      Provider<QualificationDataRepository> qualificationDataRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new QualificationUseCase_Factory(qualificationDataRepositoryProvider, externalScopeProvider);
  }

  /**
   * Direct construction path using the same argument order as the constructor.
   */
  public static QualificationUseCase newInstance(
      QualificationDataRepository qualificationDataRepository, CoroutineScope externalScope) {
    return new QualificationUseCase(qualificationDataRepository, externalScope);
  }
}
