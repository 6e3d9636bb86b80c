/*
 * Declares the call a component uses to fill a QualLandingActivity's fields.
 */
package com.belleria.qualification.landing;

public interface QualLandingActivity_GeneratedInjector {

  void injectQualLandingActivity(QualLandingActivity activity);
}
