/*
 * Groups two nested modules for DocPickupSchedulerViewModel: BindsModule maps it to ViewModel, and
 * KeyModule supplies the key it is registered under.
 */
package com.zalridex.belleria.app.features.docpickup;

import androidx.lifecycle.ViewModel;

public final class DocPickupSchedulerViewModel_HiltModules {
  private DocPickupSchedulerViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DocPickupSchedulerViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the view model's fully qualified class name.
      return "com.zalridex.belleria.app.features.docpickup.DocPickupSchedulerViewModel";
    }
  }
}
