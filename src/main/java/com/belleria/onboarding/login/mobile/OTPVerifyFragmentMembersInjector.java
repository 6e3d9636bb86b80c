/*
 * Copies an OtpAnalytics into the analytics field of an OTPVerifyFragment.
 */
package com.belleria.onboarding.login.mobile;

import com.belleria.onboarding.login.analytics.OtpAnalytics;

public final class OTPVerifyFragmentMembersInjector {

  public static void injectAnalytics(OTPVerifyFragment instance, OtpAnalytics analytics) {
    instance.analytics = analytics;
  }

}
