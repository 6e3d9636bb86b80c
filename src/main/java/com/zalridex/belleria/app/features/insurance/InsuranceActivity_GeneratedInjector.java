/*
 * Declares the one method a Dagger component provides to inject InsuranceActivity.
 */
package com.zalridex.belleria.app.features.insurance;

public interface InsuranceActivity_GeneratedInjector {
  void injectInsuranceActivity(InsuranceActivity insuranceActivity);
}
