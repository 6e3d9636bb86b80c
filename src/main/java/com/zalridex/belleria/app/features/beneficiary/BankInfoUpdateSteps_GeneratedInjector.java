/*
 * Declares the single method that injects dependencies into a BankInfoUpdateSteps.
 */
package com.zalridex.belleria.app.features.beneficiary;

public interface BankInfoUpdateSteps_GeneratedInjector {
  void injectBankInfoUpdateSteps(BankInfoUpdateSteps bankInfoUpdateSteps);
}
