/*
 * Implemented by the activity component; Hilt_SplashActivity casts to it to inject.
 */
package com.zalridex.belleria.app.features.splash;

public interface SplashActivity_GeneratedInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
