/*
 * Builds QualificationViewModel instances for Dagger. It holds one Provider for each constructor
 * dependency, and each get() call pulls a value from every provider and passes them, in a fixed
 * order, to newInstance, which calls the view model's constructor. The static create method wires
 * the providers in. newInstance can also be called directly with values already in hand, which
 * skips the providers. The only state kept between calls is the stored providers, so whether two
 * view models share a dependency depends on how each provider is scoped.
 */
package com.belleria.qualification;

import com.belleria.messenger.messagetask.TaskScheduler;
import com.belleria.qualification.di.QualificationActionListener;
import com.belleria.qualification.domain.AddressDataProvider;
import com.belleria.qualification.domain.CustomerDataProvider;
import com.belleria.qualification.domain.EligibilityFormUseCase;
import com.belleria.qualification.domain.QualFormProgressUseCase;
import com.belleria.qualification.domain.QualStateUseCase;
import com.belleria.qualification.domain.QualificationUseCase;
import com.belleria.qualification.domain.ResidenceFormUseCase;
import com.belleria.qualification.domain.SubmitApplicationUseCase;
import com.belleria.qualification.domain.UiDataUseCase;
import com.belleria.repository.applicationstate.ApplicationStateUseCase;
import com.belleria.repository.base.AppDispatchers;
import com.belleria.repository.deviceinfo.DeviceInfoUseCase;
import com.belleria.repository.pincode.PinCodeUseCase;
import com.belleria.sharedfeature.config.ConfigsUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class QualificationViewModel_Factory implements Provider<QualificationViewModel> {
  /**
   * The seventeen providers here match the view model's constructor parameters one to one. Adding,
   * removing or reordering a dependency means changing these fields, the constructor, create,
   * newInstance and the argument list in get() together, or the arguments will no longer line up.
   */
  private final Provider<ConfigsUseCase> configsUseCaseProvider;

  private final Provider<EligibilityFormUseCase> eligibilityFormUseCaseProvider;

  private final Provider<ResidenceFormUseCase> residenceFormUseCaseProvider;

  /**
   * Unlike its neighbours, this field has no Provider suffix in its name, but it is still a
   * Provider that wraps a CustomerDataProvider and is unwrapped with get().
   */
  private final Provider<CustomerDataProvider> customerDataProvider;

  private final Provider<AddressDataProvider> addressDataProvider;

  private final Provider<PinCodeUseCase> pinCodeUseCaseProvider;

  private final Provider<QualificationUseCase> qualificationUseCaseProvider;

  private final Provider<QualStateUseCase> qualStateUseCaseProvider;

  private final Provider<UiDataUseCase> uiDataUseCaseProvider;

  private final Provider<SubmitApplicationUseCase> submitApplicationUseCaseProvider;

  private final Provider<QualificationActionListener> qualificationActionListenerProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider;

  private final Provider<ApplicationStateUseCase> applicationStateUseCaseProvider;

  private final Provider<QualFormProgressUseCase> qualFormProgressUseCaseProvider;

  /**
   * The only dependency typed as a Kotlin CoroutineScope rather than a project class. It is passed
   * last in every argument list.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  public QualificationViewModel_Factory(Provider<ConfigsUseCase> configsUseCaseProvider,
      Provider<EligibilityFormUseCase> eligibilityFormUseCaseProvider,
      Provider<ResidenceFormUseCase> residenceFormUseCaseProvider,
      Provider<CustomerDataProvider> customerDataProvider,
      Provider<AddressDataProvider> addressDataProvider,
      Provider<PinCodeUseCase> pinCodeUseCaseProvider,
      Provider<QualificationUseCase> qualificationUseCaseProvider,
      Provider<QualStateUseCase> qualStateUseCaseProvider,
      Provider<UiDataUseCase> uiDataUseCaseProvider,
      Provider<SubmitApplicationUseCase> submitApplicationUseCaseProvider,
      Provider<QualificationActionListener> qualificationActionListenerProvider,
      Provider<AppDispatchers> dispatchersProvider, Provider<TaskScheduler> taskSchedulerProvider,
      Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider,
      Provider<ApplicationStateUseCase> applicationStateUseCaseProvider,
      Provider<QualFormProgressUseCase> qualFormProgressUseCaseProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    // The constructor only stores the providers and resolves none of them, so a dependency that
    // cannot be built fails in get(), not here.
    this.configsUseCaseProvider = configsUseCaseProvider;
    this.eligibilityFormUseCaseProvider = eligibilityFormUseCaseProvider;
    this.residenceFormUseCaseProvider = residenceFormUseCaseProvider;
    this.customerDataProvider = customerDataProvider;
    this.addressDataProvider = addressDataProvider;
    this.pinCodeUseCaseProvider = pinCodeUseCaseProvider;
    this.qualificationUseCaseProvider = qualificationUseCaseProvider;
    this.qualStateUseCaseProvider = qualStateUseCaseProvider;
    this.uiDataUseCaseProvider = uiDataUseCaseProvider;
    this.submitApplicationUseCaseProvider = submitApplicationUseCaseProvider;
    this.qualificationActionListenerProvider = qualificationActionListenerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.deviceInfoUseCaseProvider = deviceInfoUseCaseProvider;
    this.applicationStateUseCaseProvider = applicationStateUseCaseProvider;
    this.qualFormProgressUseCaseProvider = qualFormProgressUseCaseProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public QualificationViewModel get() {
    // Each call resolves all seventeen providers and returns a new view model. The arguments are
    // positional and must follow newInstance's parameter order exactly.
    return newInstance(configsUseCaseProvider.get(), eligibilityFormUseCaseProvider.get(), residenceFormUseCaseProvider.get(), customerDataProvider.get(), addressDataProvider.get(), pinCodeUseCaseProvider.get(), qualificationUseCaseProvider.get(), qualStateUseCaseProvider.get(), uiDataUseCaseProvider.get(), submitApplicationUseCaseProvider.get(), qualificationActionListenerProvider.get(), dispatchersProvider.get(), taskSchedulerProvider.get(), deviceInfoUseCaseProvider.get(), applicationStateUseCaseProvider.get(), qualFormProgressUseCaseProvider.get(), externalScopeProvider.get());
  }

  public static QualificationViewModel_Factory create(
      Provider<ConfigsUseCase> configsUseCaseProvider,
      Provider<EligibilityFormUseCase> eligibilityFormUseCaseProvider,
      Provider<ResidenceFormUseCase> residenceFormUseCaseProvider,
      Provider<CustomerDataProvider> customerDataProvider,
      Provider<AddressDataProvider> addressDataProvider,
      Provider<PinCodeUseCase> pinCodeUseCaseProvider,
      Provider<QualificationUseCase> qualificationUseCaseProvider,
      Provider<QualStateUseCase> qualStateUseCaseProvider,
      Provider<UiDataUseCase> uiDataUseCaseProvider,
      Provider<SubmitApplicationUseCase> submitApplicationUseCaseProvider,
      Provider<QualificationActionListener> qualificationActionListenerProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider,
      Provider<ApplicationStateUseCase> applicationStateUseCaseProvider,
      Provider<QualFormProgressUseCase> qualFormProgressUseCaseProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    // Passes the providers straight through to the constructor and adds nothing.
    return new QualificationViewModel_Factory(configsUseCaseProvider, eligibilityFormUseCaseProvider, residenceFormUseCaseProvider, customerDataProvider, addressDataProvider, pinCodeUseCaseProvider, qualificationUseCaseProvider, qualStateUseCaseProvider, uiDataUseCaseProvider, submitApplicationUseCaseProvider, qualificationActionListenerProvider, dispatchersProvider, taskSchedulerProvider, deviceInfoUseCaseProvider, applicationStateUseCaseProvider, qualFormProgressUseCaseProvider, externalScopeProvider);
  }

  public static QualificationViewModel newInstance(ConfigsUseCase configsUseCase,
      EligibilityFormUseCase eligibilityFormUseCase, ResidenceFormUseCase residenceFormUseCase,
      CustomerDataProvider customerDataProvider, AddressDataProvider addressDataProvider,
      PinCodeUseCase pinCodeUseCase, QualificationUseCase qualificationUseCase,
      QualStateUseCase qualStateUseCase, UiDataUseCase uiDataUseCase,
      SubmitApplicationUseCase submitApplicationUseCase,
      QualificationActionListener qualificationActionListener, AppDispatchers dispatchers,
      TaskScheduler taskScheduler, DeviceInfoUseCase deviceInfoUseCase,
      ApplicationStateUseCase applicationStateUseCase,
      QualFormProgressUseCase qualFormProgressUseCase, CoroutineScope externalScope) {
    // Takes resolved values rather than providers and does no lookups. get() ends here with the
    // values it has just pulled.
    return new QualificationViewModel(configsUseCase, eligibilityFormUseCase, residenceFormUseCase, customerDataProvider, addressDataProvider, pinCodeUseCase, qualificationUseCase, qualStateUseCase, uiDataUseCase, submitApplicationUseCase, qualificationActionListener, dispatchers, taskScheduler, deviceInfoUseCase, applicationStateUseCase, qualFormProgressUseCase, externalScope);
  }
}
