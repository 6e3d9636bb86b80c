/*
 * Declares the one method used to inject dependencies into a NetBankingPageFragment.
 */
package com.zalridex.belleria.app.features.netbanking;

public interface NetBankingPageFragment_GeneratedInjector {
  void injectNetBankingPageFragment(NetBankingPageFragment UnusedParam);
}
