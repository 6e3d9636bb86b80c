/*
 * Two static setters store a navigator and an analytics object into fields of an
 * OnBoardingActivity; injectFirstDependency writes activityNavigator.
 */
package com.belleria.onboarding.login;

import com.belleria.onboarding.login.analytics.OnBoardingAnalytics;

public final class OnBoardingActivityMembersInjector {

  public static void injectFirstDependency(OnBoardingActivity instance, ActivityNavigator firstDependency) {
    instance.activityNavigator = firstDependency;
  }

  public static void injectAnalytics(OnBoardingActivity instance, OnBoardingAnalytics analytics) {
    instance.analytics = analytics;
  }

}
