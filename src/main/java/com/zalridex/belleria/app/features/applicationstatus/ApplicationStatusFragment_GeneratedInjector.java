package com.zalridex.belleria.app.features.applicationstatus;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ApplicationStatusFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ApplicationStatusFragment_GeneratedInjector {
  void injectApplicationStatusFragment(ApplicationStatusFragment applicationStatusFragment);
}
