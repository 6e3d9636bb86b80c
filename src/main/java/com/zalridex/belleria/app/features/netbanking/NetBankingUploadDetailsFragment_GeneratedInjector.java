/*
 * Declares the one method that injects dependencies into NetBankingUploadDetailsFragment.
 */
package com.zalridex.belleria.app.features.netbanking;

public interface NetBankingUploadDetailsFragment_GeneratedInjector {
  void injectNetBankingUploadDetailsFragment(NetBankingUploadDetailsFragment netBankingUploadDetailsFragment);
}
