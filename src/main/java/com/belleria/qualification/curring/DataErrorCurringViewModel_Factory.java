/*
 * Builds DataErrorCurringViewModel instances from six dependencies. The factory keeps one Provider
 * per constructor argument. get() asks each provider for a value and passes the values, in the
 * same order, to newInstance, which calls the constructor. create() only wraps the providers, and
 * newInstance can be called directly when the values are already in hand. The providers are the
 * only state kept, and every get() call yields a new view model.
 */
package com.belleria.qualification.curring;

import com.belleria.qualification.domain.CustomerDataProvider;
import com.belleria.qualification.domain.QualificationUseCase;
import com.belleria.qualification.domain.UiDataUseCase;
import com.belleria.repository.base.AppDispatchers;
import com.belleria.sharedfeature.config.CitiesUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DataErrorCurringViewModel_Factory implements Provider<DataErrorCurringViewModel> {
  private final Provider<QualificationUseCase> qualificationUseCaseProvider;

  private final Provider<CustomerDataProvider> customerDataProvider;

  private final Provider<CitiesUseCase> citiesUseCaseProvider;

  private final Provider<UiDataUseCase> uiDataUseCaseProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Supplies the scope passed as externalScope, the last constructor argument.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  public DataErrorCurringViewModel_Factory(
      Provider<QualificationUseCase> qualificationUseCaseProvider,
      Provider<CustomerDataProvider> customerDataProvider,
      Provider<CitiesUseCase> citiesUseCaseProvider,
      Provider<UiDataUseCase> uiDataUseCaseProvider, Provider<AppDispatchers> dispatchersProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.qualificationUseCaseProvider = qualificationUseCaseProvider;
    this.customerDataProvider = customerDataProvider;
    this.citiesUseCaseProvider = citiesUseCaseProvider;
    this.uiDataUseCaseProvider = uiDataUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public DataErrorCurringViewModel get() {
    // The providers are read left to right on each call, so a provider that builds a new object
    // gives each view model its own copy.
    return newInstance(qualificationUseCaseProvider.get(), customerDataProvider.get(), citiesUseCaseProvider.get(), uiDataUseCaseProvider.get(), dispatchersProvider.get(), externalScopeProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the no-argument factories that share one instance.
   * The providers are stored here but not called until get().
   */
  public static DataErrorCurringViewModel_Factory create(
      Provider<QualificationUseCase> qualificationUseCaseProvider,
      Provider<CustomerDataProvider> customerDataProvider,
      Provider<CitiesUseCase> citiesUseCaseProvider,
      Provider<UiDataUseCase> uiDataUseCaseProvider, Provider<AppDispatchers> dispatchersProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new DataErrorCurringViewModel_Factory(qualificationUseCaseProvider, customerDataProvider, citiesUseCaseProvider, uiDataUseCaseProvider, dispatchersProvider, externalScopeProvider);
  }

  public static DataErrorCurringViewModel newInstance(QualificationUseCase qualificationUseCase,
      CustomerDataProvider customerDataProvider, CitiesUseCase citiesUseCase,
      UiDataUseCase uiDataUseCase, AppDispatchers dispatchers, CoroutineScope externalScope) {
    return new DataErrorCurringViewModel(qualificationUseCase, customerDataProvider, citiesUseCase, uiDataUseCase, dispatchers, externalScope);
  }
}
