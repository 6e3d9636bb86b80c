/*
 * Two static setters fill a VerifyMobileActivity: injectFirstDependency stores its argument in
 * activityNavigator, and injectOtpRetriever stores its argument in otpSmsRetriever.
 */
package com.belleria.onboarding.login.mobile;

import com.belleria.onboarding.login.ActivityNavigator;
import com.belleria.onboarding.login.receiver.OTPSmsRetriever;

public final class VerifyMobileActivityMembersInjector {

  public static void injectFirstDependency(VerifyMobileActivity instance, ActivityNavigator firstDependency) {
    instance.activityNavigator = firstDependency;
  }

  public static void injectOtpRetriever(VerifyMobileActivity instance, OTPSmsRetriever otpRetriever) {
    instance.otpSmsRetriever = otpRetriever;
  }

}
