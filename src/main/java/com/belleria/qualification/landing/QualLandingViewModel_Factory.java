/*
 * Builds QualLandingViewModel instances from ten providers, one per constructor argument. The
 * constructor and create only store the providers; each call to get asks all ten for a value and
 * passes them to newInstance, which calls the view model constructor in the same argument order.
 * Nothing is cached here, so every get produces a separate view model.
 */
package com.belleria.qualification.landing;

import android.content.Context;

import com.belleria.qualification.analytics.QualLandingInteractor;
import com.belleria.qualification.domain.CustomerDataProvider;
import com.belleria.qualification.domain.QualStateUseCase;
import com.belleria.qualification.domain.UiDataUseCase;
import com.belleria.qualification.landing.domain.QuaLandingUseCase;
import com.belleria.repository.applicationstate.ApplicationStateUseCase;
import com.belleria.repository.base.AppDispatchers;
import com.belleria.repository.customerdata.domain.CustomerDataUseCase;
import com.belleria.sharedfeature.config.PosLendingConfigUseCase;

import javax.inject.Provider;

public final class QualLandingViewModel_Factory implements Provider<QualLandingViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<QualLandingInteractor> analyticsProvider;

  private final Provider<QualStateUseCase> qualStateUseCaseProvider;

  private final Provider<UiDataUseCase> uiDataUseCaseProvider;

  private final Provider<QuaLandingUseCase> qualLandingUseCaseProvider;

  private final Provider<PosLendingConfigUseCase> posLendingConfigUseCaseProvider;

  /**
   * Despite its name this field is a provider of a CustomerDataProvider; calling get on it yields
   * the CustomerDataProvider passed to the view model.
   */
  private final Provider<CustomerDataProvider> customerDataProvider;

  private final Provider<CustomerDataUseCase> customerDataUseCaseProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ApplicationStateUseCase> applicationStateUseCaseProvider;

  public QualLandingViewModel_Factory(Provider<Context> contextProvider,
      Provider<QualLandingInteractor> analyticsProvider,
      Provider<QualStateUseCase> qualStateUseCaseProvider, Provider<UiDataUseCase> uiDataUseCaseProvider,
      Provider<QuaLandingUseCase> qualLandingUseCaseProvider,
      Provider<PosLendingConfigUseCase> posLendingConfigUseCaseProvider,
      Provider<CustomerDataProvider> customerDataProvider,
      Provider<CustomerDataUseCase> customerDataUseCaseProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ApplicationStateUseCase> applicationStateUseCaseProvider) {
    // The providers are stored without checks; a null one fails only later, with a
    // NullPointerException when get calls it.
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.qualStateUseCaseProvider = qualStateUseCaseProvider;
    this.uiDataUseCaseProvider = uiDataUseCaseProvider;
    this.qualLandingUseCaseProvider = qualLandingUseCaseProvider;
    this.posLendingConfigUseCaseProvider = posLendingConfigUseCaseProvider;
    this.customerDataProvider = customerDataProvider;
    this.customerDataUseCaseProvider = customerDataUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.applicationStateUseCaseProvider = applicationStateUseCaseProvider;
  }

  @Override
  public QualLandingViewModel get() {
    // Arguments are fetched left to right, so context is requested first and the application-state
    // use case last; for example, if the analytics provider throws, the remaining eight providers
    // after it are never asked.
    return newInstance(contextProvider.get(), analyticsProvider.get(), qualStateUseCaseProvider.get(), uiDataUseCaseProvider.get(), qualLandingUseCaseProvider.get(), posLendingConfigUseCaseProvider.get(), customerDataProvider.get(), customerDataUseCaseProvider.get(), dispatchersProvider.get(), applicationStateUseCaseProvider.get());
  }

  /**
   * A static alternative to the constructor with the same parameters in the same order; it gives
   * no caching or reuse, and each call returns a fresh factory.
   */
  public static QualLandingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<QualLandingInteractor> analyticsProvider,
      Provider<QualStateUseCase> qualStateUseCaseProvider, Provider<UiDataUseCase> uiDataUseCaseProvider,
      Provider<QuaLandingUseCase> qualLandingUseCaseProvider,
      Provider<PosLendingConfigUseCase> posLendingConfigUseCaseProvider,
      Provider<CustomerDataProvider> customerDataProvider,
      Provider<CustomerDataUseCase> customerDataUseCaseProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ApplicationStateUseCase> applicationStateUseCaseProvider) {
    return new QualLandingViewModel_Factory(contextProvider, analyticsProvider, qualStateUseCaseProvider, uiDataUseCaseProvider, qualLandingUseCaseProvider, posLendingConfigUseCaseProvider, customerDataProvider, customerDataUseCaseProvider, dispatchersProvider, applicationStateUseCaseProvider);
  }

  /**
   * Skips the providers, so callers already holding the ten values can build a view model
   * directly; adding or removing a QualLandingViewModel constructor parameter requires changing
   * this method, get, the fields and both creation paths together.
   */
  public static QualLandingViewModel newInstance(Context context,
      QualLandingInteractor analytics, QualStateUseCase qualStateUseCase,
      UiDataUseCase uiDataUseCase, QuaLandingUseCase qualLandingUseCase,
      PosLendingConfigUseCase posLendingConfigUseCase, CustomerDataProvider customerDataProvider,
      CustomerDataUseCase customerDataUseCase, AppDispatchers dispatchers,
      ApplicationStateUseCase applicationStateUseCase) {
    return new QualLandingViewModel(context, analytics, qualStateUseCase, uiDataUseCase, qualLandingUseCase, posLendingConfigUseCase, customerDataProvider, customerDataUseCase, dispatchers, applicationStateUseCase);
  }
}
