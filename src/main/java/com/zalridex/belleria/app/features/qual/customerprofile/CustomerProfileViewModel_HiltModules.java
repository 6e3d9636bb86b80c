/*
 * Pairs CustomerProfileViewModel, bound as a plain ViewModel through BindsModule, with a string
 * key from KeyModule that equals its fully qualified class name. None of the three classes can be
 * instantiated.
 */
package com.zalridex.belleria.app.features.qual.customerprofile;

import androidx.lifecycle.ViewModel;

public final class CustomerProfileViewModel_HiltModules {
  private CustomerProfileViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CustomerProfileViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.zalridex.belleria.app.features.qual.customerprofile.CustomerProfileViewModel";
    }
  }
}
