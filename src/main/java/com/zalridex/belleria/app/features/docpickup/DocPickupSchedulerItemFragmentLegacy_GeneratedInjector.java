/*
 * Hilt entry point in the fragment component through which Hilt injects
 * DocPickupSchedulerItemFragmentLegacy.
 */
package com.zalridex.belleria.app.features.docpickup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DocPickupSchedulerItemFragmentLegacy_GeneratedInjector {
    void injectDocPickupSchedulerItemFragmentLegacy(DocPickupSchedulerItemFragmentLegacy docPickupSchedulerItemFragmentLegacy);
}
