package com.zalridex.belleria.app.features;

/**
 * The switchable features of this version of the app. E-sign ships with it (its screen, message
 * task and service are part of the app) and no configuration turns it off.
 */
public class FeatureManager {
    private static final FeatureManager INSTANCE = new FeatureManager();

    public static FeatureManager getInstance() {
        return INSTANCE;
    }

    public boolean isEsignEnabled() {
        return true;
    }
}
