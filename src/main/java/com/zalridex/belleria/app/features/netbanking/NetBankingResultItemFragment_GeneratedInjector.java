/*
 * Declares the entry point through which a component injects this fragment's dependencies.
 */
package com.zalridex.belleria.app.features.netbanking;

public interface NetBankingResultItemFragment_GeneratedInjector {
  void injectNetBankingResultItemFragment(
      NetBankingResultItemFragment netBankingResultItemFragment);
}
