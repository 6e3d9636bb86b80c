/*
 * Declares the hook through which a Hilt component injects the selector fragment.
 */
package com.zalridex.belleria.app.features.kyc;

public interface KycDocumentSelectorItemFragmentV2_GeneratedInjector {
  void injectKycDocumentSelectorItemFragmentV2(KycDocumentSelectorItemFragmentV2 kycDocumentSelectorItemFragmentV2);
}
