/*
 * Fills PollingFragment's analytics field with a QualFormInteractor drawn from the held provider
 * each time injectMembers runs. The static injectAnalytics does the assignment and can also be
 * used with a value already obtained.
 */
package com.belleria.qualification.polling;

import com.belleria.qualification.analytics.QualFormInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PollingFragment_MembersInjector implements MembersInjector<PollingFragment> {
  private final Provider<QualFormInteractor> analyticsProvider;

  public PollingFragment_MembersInjector(Provider<QualFormInteractor> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PollingFragment> create(Provider<QualFormInteractor> analyticsProvider) {
    return new PollingFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(PollingFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(PollingFragment instance, QualFormInteractor analytics) {
    // Writes the field directly, so analytics must stay non-private for this class to compile.
    instance.analytics = analytics;
  }
}
