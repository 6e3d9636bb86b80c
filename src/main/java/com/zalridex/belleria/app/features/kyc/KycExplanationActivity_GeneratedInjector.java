/*
 * Declares the hook through which a Hilt component injects KycExplanationActivity.
 */
package com.zalridex.belleria.app.features.kyc;

public interface KycExplanationActivity_GeneratedInjector {
  void injectKycExplanationActivity(KycExplanationActivity kycExplanationActivity);
}
