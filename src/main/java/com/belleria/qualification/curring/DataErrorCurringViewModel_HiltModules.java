/*
 * Groups two helpers for the view model: an abstract binding of DataErrorCurringViewModel as a
 * ViewModel, and a key string that names that class.
 */
package com.belleria.qualification.curring;

import androidx.lifecycle.ViewModel;

public final class DataErrorCurringViewModel_HiltModules {
  private DataErrorCurringViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(DataErrorCurringViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "com.belleria.qualification.curring.DataErrorCurringViewModel";
    }
  }
}
