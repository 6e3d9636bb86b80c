/*
 * Declares the single method that injects dependencies into a BankInfoPageFragment.
 */
package com.zalridex.belleria.app.features.beneficiary;

public interface BankInfoPageFragment_GeneratedInjector {
  void injectBankInfoPageFragment(BankInfoPageFragment bankInfoPageFragment);
}
