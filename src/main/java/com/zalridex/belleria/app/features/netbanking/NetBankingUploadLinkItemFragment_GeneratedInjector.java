/*
 * Declares the one method that injects dependencies into NetBankingUploadLinkItemFragment.
 */
package com.zalridex.belleria.app.features.netbanking;

public interface NetBankingUploadLinkItemFragment_GeneratedInjector {
  void injectNetBankingUploadLinkItemFragment(NetBankingUploadLinkItemFragment netBankingUploadLinkItemFragment);
}
