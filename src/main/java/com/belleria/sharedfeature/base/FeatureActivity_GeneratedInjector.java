/*
 * Declares the single call that injects fields into a FeatureActivity instance.
 */
package com.belleria.sharedfeature.base;

public interface FeatureActivity_GeneratedInjector {
  void injectFeatureActivity(FeatureActivity featureActivity);
}
