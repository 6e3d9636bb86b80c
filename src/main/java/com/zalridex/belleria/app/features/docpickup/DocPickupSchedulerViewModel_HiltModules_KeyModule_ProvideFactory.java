/*
 * Exposes KeyModule's view model key as a Provider<String>, passing it through a non-null check on
 * every get(). create hands out one shared instance held in InstanceHolder, which the JVM
 * initialises lazily when that holder class is first used.
 */
package com.zalridex.belleria.app.features.docpickup;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocPickupSchedulerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DocPickupSchedulerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DocPickupSchedulerViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final DocPickupSchedulerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocPickupSchedulerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
