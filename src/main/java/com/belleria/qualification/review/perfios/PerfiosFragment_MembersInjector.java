/*
 * Sets PerfiosFragment's analytics field to a ReviewInteractor taken from the stored provider on
 * each injectMembers call. injectAnalytics performs the plain assignment and can also be called
 * with a value already in hand.
 */
package com.belleria.qualification.review.perfios;

import com.belleria.qualification.analytics.ReviewInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerfiosFragment_MembersInjector implements MembersInjector<PerfiosFragment> {
  private final Provider<ReviewInteractor> analyticsProvider;

  public PerfiosFragment_MembersInjector(Provider<ReviewInteractor> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PerfiosFragment> create(Provider<ReviewInteractor> analyticsProvider) {
    return new PerfiosFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(PerfiosFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(PerfiosFragment instance, ReviewInteractor analytics) {
    // Direct field write, so analytics must stay non-private for this class to compile.
    instance.analytics = analytics;
  }
}
