/*
 * Declares the single hook that injects a LoginAccountConfirmationFragment's members.
 */
package com.zalridex.belleria.app.features.qual.login;

public interface LoginAccountConfirmationFragment_GeneratedInjector {
  void injectLoginAccountConfirmationFragment(LoginAccountConfirmationFragment fragment);
}
