/*
 * Provider for the SplashViewModel key string. Every get() returns the value of
 * KeyModule.provide() after a null check, and create() returns one shared instance kept in a
 * lazily initialised holder class.
 */
package com.zalridex.belleria.app.features.splash;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static SplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // checkNotNullFromProvides throws if the module method returns null, so a null key fails
        // here rather than later.
        return Preconditions.checkNotNullFromProvides(SplashViewModel_HiltModules.KeyModule.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first initialised, which is the first
     * call to create().
     */
    public static final class InstanceHolder {
        private static final SplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
