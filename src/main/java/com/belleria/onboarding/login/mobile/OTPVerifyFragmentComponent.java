/*
 * Declares one method that injects members into an OTPVerifyFragment.
 */
package com.belleria.onboarding.login.mobile;

public interface OTPVerifyFragmentComponent {
  void injectOTPVerifyFragment(OTPVerifyFragment arg0);
}
