/*
 * Holds two pieces for the landing view model: an abstract binding that exposes it as a ViewModel,
 * and a key equal to its full class name.
 */
package com.belleria.qualification.landing;

import androidx.lifecycle.ViewModel;

public final class QualLandingViewModel_HiltModules {
  private QualLandingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(QualLandingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.belleria.qualification.landing.QualLandingViewModel";
    }
  }
}
