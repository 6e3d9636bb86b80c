/*
 * Creates an EligibilityFormUseCase from AppDispatchers, a QualificationUseCase and AdsInfo. Each
 * is pulled from its provider on every get() and passed to the constructor through newInstance.
 */
package com.belleria.qualification.domain;

import com.belleria.repository.adsinfo.AdsInfo;
import com.belleria.repository.base.AppDispatchers;

import javax.inject.Provider;

public final class EligibilityFormUseCase_Factory implements Provider<EligibilityFormUseCase> {
  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<QualificationUseCase> qualificationUseCaseProvider;

  private final Provider<AdsInfo> adsInfoProvider;

  public EligibilityFormUseCase_Factory(Provider<AppDispatchers> dispatchersProvider,
      Provider<QualificationUseCase> qualificationUseCaseProvider,
      Provider<AdsInfo> adsInfoProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.qualificationUseCaseProvider = qualificationUseCaseProvider;
    this.adsInfoProvider = adsInfoProvider;
  }

  @Override
  public EligibilityFormUseCase get() {
    // Resolution order is dispatchers, use case, then ads info. An exception from any provider
    // stops construction before the constructor runs.
    return newInstance(dispatchersProvider.get(), qualificationUseCaseProvider.get(), adsInfoProvider.get());
  }

  public static EligibilityFormUseCase_Factory create(
      Provider<AppDispatchers> dispatchersProvider,
      Provider<QualificationUseCase> qualificationUseCaseProvider,
      Provider<AdsInfo> adsInfoProvider) {
    return new EligibilityFormUseCase_Factory(dispatchersProvider, qualificationUseCaseProvider, adsInfoProvider);
  }

  /**
   * Static path for callers already holding the three values. The argument order matches the
   * EligibilityFormUseCase constructor.
   */
  public static EligibilityFormUseCase newInstance(AppDispatchers dispatchers,
      QualificationUseCase qualificationUseCase, AdsInfo adsInfo) {
    return new EligibilityFormUseCase(dispatchers, qualificationUseCase, adsInfo);
  }
}
