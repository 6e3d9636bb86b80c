/*
 * Supplies a QualificationUseCase through the module's provideEligibilityCheckUseCase, fed with a
 * QualificationDataRepository and a CoroutineScope taken from two providers. Nothing is resolved
 * until get() runs, and every call resolves both providers again.
 */
package com.belleria.qualification.di;

import com.belleria.qualification.domain.QualificationUseCase;
import com.belleria.repository.qualification.QualificationDataRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class QualificationModule_ProvideEligibilityCheckUseCaseFactory implements Provider<QualificationUseCase> {
  private final Provider<QualificationDataRepository> qualificationDataRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public QualificationModule_ProvideEligibilityCheckUseCaseFactory(
      Provider<QualificationDataRepository> qualificationDataRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.qualificationDataRepositoryProvider = qualificationDataRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public QualificationUseCase get() {
    // Java evaluates arguments left to right, so the repository is fetched before the scope.
    return provideEligibilityCheckUseCase(qualificationDataRepositoryProvider.get(), scopeProvider.get());
  }

  public static QualificationModule_ProvideEligibilityCheckUseCaseFactory create(
      Provider<QualificationDataRepository> qualificationDataRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new QualificationModule_ProvideEligibilityCheckUseCaseFactory(qualificationDataRepositoryProvider, scopeProvider);
  }

  public static QualificationUseCase provideEligibilityCheckUseCase(
      QualificationDataRepository qualificationDataRepository, CoroutineScope scope) {
    // A null from the module becomes a NullPointerException here rather than a null dependency
    // further on.
    return Preconditions.checkNotNullFromProvides(QualificationModule.INSTANCE.provideEligibilityCheckUseCase(qualificationDataRepository, scope));
  }
}
