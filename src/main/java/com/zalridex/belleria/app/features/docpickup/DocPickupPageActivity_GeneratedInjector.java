/*
 * Hilt entry point installed in the activity component, through which Hilt injects
 * DocPickupPageActivity's dependencies.
 */
package com.zalridex.belleria.app.features.docpickup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DocPickupPageActivity_GeneratedInjector {
    void injectDocPickupPageActivity(DocPickupPageActivity docPickupPageActivity);
}
