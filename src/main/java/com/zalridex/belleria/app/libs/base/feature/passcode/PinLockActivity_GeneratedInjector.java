/*
 * Hilt entry point installed in ActivityComponent. Hilt_PinLockActivity casts the component to it
 * and calls injectPinLockActivity to fill the activity's @Inject fields.
 */
package com.zalridex.belleria.app.libs.base.feature.passcode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PinLockActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PinLockActivity_GeneratedInjector {
  void injectPinLockActivity(PinLockActivity pinLockActivity);
}
