/*
 * Injects the analytics field of EligibleStateFragment. injectMembers obtains one
 * EligibilityFormInteractor from the provider per call and passes it to the static
 * injectAnalytics, which assigns the field directly.
 */
package com.belleria.qualification.eligibility;

import com.belleria.qualification.analytics.EligibilityFormInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EligibleStateFragment_MembersInjector implements MembersInjector<EligibleStateFragment> {
  private final Provider<EligibilityFormInteractor> analyticsProvider;

  public EligibleStateFragment_MembersInjector(
      Provider<EligibilityFormInteractor> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<EligibleStateFragment> create(
      Provider<EligibilityFormInteractor> analyticsProvider) {
    return new EligibleStateFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(EligibleStateFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(EligibleStateFragment instance,
      EligibilityFormInteractor analytics) {
    // This is a plain field write, so the field must be reachable from this package. Calling it
    // again replaces the earlier interactor.
    instance.analytics = analytics;
  }
}
