/*
 * Two static setters copy a PicassoUseCase and a PhoneInputAnalytics into the matching fields of
 * an OTPRequestFragment, without null checks.
 */
package com.belleria.onboarding.login.mobile;

import com.belleria.onboarding.login.analytics.PhoneInputAnalytics;
import com.belleria.repository.picasso.PicassoUseCase;

public final class OTPRequestFragmentMembersInjector {

  public static void injectPicassoUseCase(OTPRequestFragment instance, PicassoUseCase picassoUseCase) {
    instance.picassoUseCase = picassoUseCase;
  }

  public static void injectAnalytics(OTPRequestFragment instance, PhoneInputAnalytics analytics) {
    instance.analytics = analytics;
  }

}
