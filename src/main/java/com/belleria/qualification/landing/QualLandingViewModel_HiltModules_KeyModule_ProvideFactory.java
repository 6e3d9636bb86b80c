/*
 * Supplies the landing view model's key as a Provider; create always returns one shared instance,
 * and provide throws if the key is null.
 */
package com.belleria.qualification.landing;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QualLandingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QualLandingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QualLandingViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this instance the first time the holder class is touched, which happens in
     * create.
     */
    private static final QualLandingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QualLandingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
