/*
 * Wraps the view-model key string in a Provider that returns the key module's value on every get()
 * call. The factory has no state, so one shared instance serves every caller.
 */
package com.belleria.qualification;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QualificationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QualificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance every time. The JVM creates it when InstanceHolder is first
    // loaded.
    return InstanceHolder.instance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the key module returns null. Here it gets a constant, so
    // it returns that string unchanged.
    return Preconditions.checkNotNullFromProvides(QualificationViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final QualificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QualificationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static QualificationViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
