/*
 * Returns a fixed, fully qualified ViewModel class name string.
 */
package com.belleria.onboarding.login.mobile;

public final class VerifyMobileViewModelName {
  public static String viewModelClassName() {
    return "com.belleria.onboarding.login.mobile.VerifyMobileViewModel";
  }
}
