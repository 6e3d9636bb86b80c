/*
 * Three static setters each copy one argument into a field of a LinkEmailActivity without null
 * checks, so a null argument leaves that field null; together they fill the navigator, analytics
 * and onboarding-sync fields.
 */
package com.belleria.onboarding.login.linkemail;

import com.belleria.onboarding.di.OnboardingSync;
import com.belleria.onboarding.login.ActivityNavigator;
import com.belleria.onboarding.login.analytics.LinkAccountAnalytics;

public final class LinkEmailActivityMembersInjector {

  /**
   * The value lands in the activityNavigator field.
   */
  public static void injectFirstDependency(LinkEmailActivity instance, ActivityNavigator firstDependency) {
    instance.activityNavigator = firstDependency;
  }

  public static void injectAnalytics(LinkEmailActivity instance, LinkAccountAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores the OnboardingSync argument in the onBoardingActionListener field.
   */
  public static void injectDiComponent(LinkEmailActivity instance, OnboardingSync onBoardingActionListener) {
    instance.onBoardingActionListener = onBoardingActionListener;
  }

}
