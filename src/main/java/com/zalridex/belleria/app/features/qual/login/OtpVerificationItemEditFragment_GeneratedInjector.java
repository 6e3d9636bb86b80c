/*
 * Declares the single hook that injects an OtpVerificationItemEditFragment's members.
 */
package com.zalridex.belleria.app.features.qual.login;

public interface OtpVerificationItemEditFragment_GeneratedInjector {
  void injectOtpVerificationItemEditFragment(OtpVerificationItemEditFragment fragment);
}
