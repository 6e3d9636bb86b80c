/*
 * Declares one method that injects dependencies into a BankFormalitiesPageFragment.
 */
package com.zalridex.belleria.app.features.qual.bankformality;

public interface BankFormalitiesPageFragment_GeneratedInjector {
  void injectBankFormalitiesPageFragment(BankFormalitiesPageFragment bankFormalitiesPageFragment);
}
