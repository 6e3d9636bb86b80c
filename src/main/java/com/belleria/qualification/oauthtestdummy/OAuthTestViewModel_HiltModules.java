/*
 * Holds two pieces for the OAuth test view model: an abstract binding that exposes it as a
 * ViewModel, and a key equal to its full class name.
 */
package com.belleria.qualification.oauthtestdummy;

import androidx.lifecycle.ViewModel;

public final class OAuthTestViewModel_HiltModules {
  private OAuthTestViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OAuthTestViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.belleria.qualification.oauthtestdummy.OAuthTestViewModel";
    }
  }
}
