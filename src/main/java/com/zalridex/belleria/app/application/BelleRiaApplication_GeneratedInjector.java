package com.zalridex.belleria.app.application;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the singleton component that injects BelleRiaApplication's fields;
 * Hilt_BelleRiaApplication calls it once.
 */
@OriginatingElement(
    topLevelClass = BelleRiaApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface BelleRiaApplication_GeneratedInjector {
  void injectBelleRiaApplication(BelleRiaApplication belleRiaApplication);
}
