/*
 * Exposes the view model key from KeyModule.provide() as a Provider<String>. get() and the static
 * provide() both return that key after checkNotNullFromProvides, which throws if the module
 * returns null. The factory has no state, so create() always returns the single INSTANCE in
 * InstanceHolder, which is built when that holder class is first initialized.
 */
package com.zalridex.belleria.app.features.qual.customerprofile;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomerProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CustomerProfileViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final CustomerProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerProfileViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static CustomerProfileViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
