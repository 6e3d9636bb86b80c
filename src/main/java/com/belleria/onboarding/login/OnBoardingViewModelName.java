/*
 * Returns a fixed, fully qualified ViewModel class name string.
 */
package com.belleria.onboarding.login;

public final class OnBoardingViewModelName {
  public static String viewModelClassName() {
    return "com.belleria.onboarding.login.OnBoardingViewModel";
  }
}
