/*
 * Declares one method that injects members into a LinkEmailActivity.
 */
package com.belleria.onboarding.login.linkemail;

public interface LinkEmailActivityComponent {
  void injectLinkEmailActivity(LinkEmailActivity arg0);
}
