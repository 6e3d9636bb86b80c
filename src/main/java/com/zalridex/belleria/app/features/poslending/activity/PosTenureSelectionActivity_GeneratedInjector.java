/*
 * Declares the single method the generated component implements to fill a
 * PosTenureSelectionActivity's injected members.
 */
package com.zalridex.belleria.app.features.poslending.activity;

public interface PosTenureSelectionActivity_GeneratedInjector {
  void injectPosTenureSelectionActivity(PosTenureSelectionActivity activity);
}
