/*
 * Declares the one method used to inject dependencies into a NetBankingIntroItemFragment.
 */
package com.zalridex.belleria.app.features.netbanking;

public interface NetBankingIntroItemFragment_GeneratedInjector {
  void injectNetBankingIntroItemFragment(NetBankingIntroItemFragment frgmt);
}
