/*
 * Declares one method that injects members into a VerifyMobileActivity.
 */
package com.belleria.onboarding.login.mobile;

public interface VerifyMobileActivityComponent {
  void injectVerifyMobileActivity(VerifyMobileActivity arg0);
}
