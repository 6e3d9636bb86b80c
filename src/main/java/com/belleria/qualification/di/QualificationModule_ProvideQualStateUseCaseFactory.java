/*
 * Supplies a QualStateUseCase built by the module from three repositories and a CoroutineScope.
 * The four providers are stored at construction and resolved in declaration order on each get().
 * They are then handed to the static provideQualStateUseCase, which delegates to the module's
 * INSTANCE and rejects a null result. No result is cached, so two get() calls make two module
 * calls.
 */
package com.belleria.qualification.di;

import com.belleria.qualification.domain.QualStateUseCase;
import com.belleria.repository.applicationstate.ApplicationStateRepository;
import com.belleria.repository.customerdata.CustomerDataRepository;
import com.belleria.repository.qualification.QualificationDataRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class QualificationModule_ProvideQualStateUseCaseFactory implements Provider<QualStateUseCase> {
  private final Provider<QualificationDataRepository> qualificationDataRepositoryProvider;

  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final Provider<CustomerDataRepository> customerDataRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Only stores the providers. Resolving them waits for get(), so no dependency is built until a
   * use case is requested.
   */
  public QualificationModule_ProvideQualStateUseCaseFactory(
      Provider<QualificationDataRepository> qualificationDataRepositoryProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<CustomerDataRepository> customerDataRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.qualificationDataRepositoryProvider = qualificationDataRepositoryProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.customerDataRepositoryProvider = customerDataRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public QualStateUseCase get() {
    // Arguments follow the module signature order: qualification data, application state, customer
    // data, then scope.
    return provideQualStateUseCase(qualificationDataRepositoryProvider.get(), applicationStateRepositoryProvider.get(), customerDataRepositoryProvider.get(), scopeProvider.get());
  }

  public static QualificationModule_ProvideQualStateUseCaseFactory create(
      Provider<QualificationDataRepository> qualificationDataRepositoryProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<CustomerDataRepository> customerDataRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new QualificationModule_ProvideQualStateUseCaseFactory(qualificationDataRepositoryProvider, applicationStateRepositoryProvider, customerDataRepositoryProvider, scopeProvider);
  }

  /**
   * Usable without providers when all four values are already at hand. A null module result throws
   * a NullPointerException.
   */
  public static QualStateUseCase provideQualStateUseCase(
      QualificationDataRepository qualificationDataRepository,
      ApplicationStateRepository applicationStateRepository,
      CustomerDataRepository customerDataRepository, CoroutineScope scope) {
    return Preconditions.checkNotNullFromProvides(QualificationModule.INSTANCE.provideQualStateUseCase(qualificationDataRepository, applicationStateRepository, customerDataRepository, scope));
  }
}
