/*
 * Supplies the view model key string from KeyModule as a Provider, with create() always returning
 * one shared factory.
 */
package com.belleria.qualification.curring;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataErrorCurringViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DataErrorCurringViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // The check throws if provide() returns null. Here provide() returns a constant fully
    // qualified class name, so the check passes.
    return Preconditions.checkNotNullFromProvides(DataErrorCurringViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final DataErrorCurringViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataErrorCurringViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static DataErrorCurringViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
