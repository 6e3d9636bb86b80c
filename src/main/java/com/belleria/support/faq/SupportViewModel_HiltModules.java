/*
 * Groups two holders for SupportViewModel that cannot be instantiated: an abstract method typing
 * it as a ViewModel, and a static method returning its fully qualified class name as a key.
 */
package com.belleria.support.faq;

import androidx.lifecycle.ViewModel;

public final class SupportViewModel_HiltModules {
  private SupportViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SupportViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.belleria.support.faq.SupportViewModel";
    }
  }
}
