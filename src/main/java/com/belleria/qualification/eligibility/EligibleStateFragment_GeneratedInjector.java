/*
 * Declares the hook a component uses to inject an EligibleStateFragment.
 */
package com.belleria.qualification.eligibility;

public interface EligibleStateFragment_GeneratedInjector {
  void injectEligibleStateFragment(EligibleStateFragment eligibleStateFragment);
}
