/*
 * Declares one method that injects members into an OnBoardingActivity.
 */
package com.belleria.onboarding.login;

public interface OnBoardingActivityComponent {
  void injectOnBoardingActivity(
      OnBoardingActivity arg0);
}
