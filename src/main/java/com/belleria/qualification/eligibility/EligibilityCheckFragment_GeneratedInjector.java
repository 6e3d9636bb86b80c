/*
 * Declares the hook a component uses to inject an EligibilityCheckFragment.
 */
package com.belleria.qualification.eligibility;

public interface EligibilityCheckFragment_GeneratedInjector {
  void injectEligibilityCheckFragment(EligibilityCheckFragment eligibilityCheckFragment);
}
