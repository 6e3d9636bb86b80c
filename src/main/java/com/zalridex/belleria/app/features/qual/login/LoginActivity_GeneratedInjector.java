/*
 * Declares the single hook that injects a LoginActivity's members.
 */
package com.zalridex.belleria.app.features.qual.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity activity);
}
