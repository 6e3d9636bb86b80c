/*
 * Hilt injector contract whose single method injects a BankFormalitiesPageActivity.
 */
package com.zalridex.belleria.app.features.qual.bankformality;

public interface BankFormalitiesPageActivity_GeneratedInjector {
  void injectBankFormalitiesPageActivity(BankFormalitiesPageActivity bankFormalitiesPageActivity);
}
