/*
 * Groups two nested binding classes for the qualification view model. One binds the concrete view
 * model to the ViewModel type, and the other supplies the view model's fully qualified class name
 * as a key string.
 */
package com.belleria.qualification;

import androidx.lifecycle.ViewModel;

public final class QualificationViewModel_HiltModules {
  private QualificationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; it only declares that a QualificationViewModel is bound as a ViewModel.
     */
    public abstract ViewModel binds(QualificationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // This string has to be changed if the view model class is renamed or moved.
      return "com.belleria.qualification.QualificationViewModel";
    }
  }
}
