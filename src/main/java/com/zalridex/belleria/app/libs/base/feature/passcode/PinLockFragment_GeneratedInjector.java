package com.zalridex.belleria.app.libs.base.feature.passcode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PinLockFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PinLockFragment_GeneratedInjector {
  void injectPinLockFragment(PinLockFragment pinLockFragment);
}
