/*
 * Declares one method that injects members into an OTPRequestFragment.
 */
package com.belleria.onboarding.login.mobile;

public interface OTPRequestFragmentComponent {
  void injectOTPRequestFragment(OTPRequestFragment arg0);
}
