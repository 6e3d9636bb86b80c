/*
 * Declares the one method used to inject dependencies into a LimitIncreaseEligibilityFragment.
 */
package com.zalridex.belleria.app.features.netbanking;

public interface LimitIncreaseEligibilityFragment_GeneratedInjector {
  void injectLimitIncreaseEligibilityFragment(LimitIncreaseEligibilityFragment frgmt);
}
