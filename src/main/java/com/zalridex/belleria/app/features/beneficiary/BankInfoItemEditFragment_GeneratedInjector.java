/*
 * Declares the single method through which a component injects a BankInfoItemEditFragment.
 */
package com.zalridex.belleria.app.features.beneficiary;

public interface BankInfoItemEditFragment_GeneratedInjector {
  void injectBankInfoItemEditFragment(BankInfoItemEditFragment fragment);
}
