/*
 * Declares one method taking a RegistrationPageFragment, for Hilt to inject its dependencies.
 */
package com.zalridex.belleria.app.features.qual.login;

public interface RegistrationPageFragment_GeneratedInjector {
  void injectRegistrationPageFragment(RegistrationPageFragment registrationPageFragment);
}
