/*
 * Declares the one method used to inject a PhoneLoginFragment's dependencies.
 */
package com.zalridex.belleria.app.features.qual.login;

public interface PhoneLoginFragment_GeneratedInjector {
  void injectPhoneLoginFragment(PhoneLoginFragment phoneLoginFragment);
}
