/*
 * Declares the one method used to inject dependencies into a NetBankingPageActivity.
 */
package com.zalridex.belleria.app.features.netbanking;

public interface NetBankingPageActivity_GeneratedInjector {
  void injectNetBankingPageActivity(NetBankingPageActivity UnusedParam);
}
