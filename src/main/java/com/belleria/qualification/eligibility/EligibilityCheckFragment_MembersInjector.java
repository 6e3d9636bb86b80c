/*
 * Fills the analytics field of EligibilityCheckFragment. injectMembers resolves the
 * EligibilityFormInteractor provider once per call and hands the result to the static
 * injectAnalytics, which writes the field. The static form lets callers that already hold an
 * interactor set the field without a provider.
 */
package com.belleria.qualification.eligibility;

import com.belleria.qualification.analytics.EligibilityFormInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EligibilityCheckFragment_MembersInjector implements MembersInjector<EligibilityCheckFragment> {
  private final Provider<EligibilityFormInteractor> analyticsProvider;

  public EligibilityCheckFragment_MembersInjector(
      Provider<EligibilityFormInteractor> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<EligibilityCheckFragment> create(
      Provider<EligibilityFormInteractor> analyticsProvider) {
    return new EligibilityCheckFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(EligibilityCheckFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(EligibilityCheckFragment instance,
      EligibilityFormInteractor analytics) {
    // This is a plain field write, so the field must be reachable from this package. A later call
    // replaces the earlier interactor.
    instance.analytics = analytics;
  }
}
