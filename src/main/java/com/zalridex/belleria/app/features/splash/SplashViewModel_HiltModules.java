/*
 * Holds the two Hilt module parts for SplashViewModel: an abstract binding that exposes it as a
 * ViewModel, and a module that provides its key string.
 */
package com.zalridex.belleria.app.features.splash;

import androidx.lifecycle.ViewModel;

public final class SplashViewModel_HiltModules {

    private SplashViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        public abstract ViewModel binds(SplashViewModel splashViewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            // The key is the view model's fully qualified class name.
            return "com.zalridex.belleria.app.features.splash.SplashViewModel";
        }
    }
}
