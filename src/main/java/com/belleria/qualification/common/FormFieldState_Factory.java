/*
 * Supplies FormFieldState objects: each get() or newInstance() call builds a fresh FormFieldState,
 * while create() always returns one shared factory.
 */
package com.belleria.qualification.common;

import javax.inject.Provider;

public final class FormFieldState_Factory implements Provider<FormFieldState> {
  @Override
  public FormFieldState get() {
    return newInstance();
  }

  public static FormFieldState_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static FormFieldState newInstance() {
    return new FormFieldState();
  }

  public static final class InstanceHolder {
    /**
     * The nested holder class delays building the shared factory until the holder is first used.
     */
    private static final FormFieldState_Factory INSTANCE = new FormFieldState_Factory();

    private InstanceHolder() {}

    public static FormFieldState_Factory getInstance() {
      return INSTANCE;
    }
  }
}
