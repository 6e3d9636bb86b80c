/*
 * Declares the single method through which a component injects a BankInfoPageActivity.
 */
package com.zalridex.belleria.app.features.beneficiary;

public interface BankInfoPageActivity_GeneratedInjector {
  void injectBankInfoPageActivity(BankInfoPageActivity activity);
}
