/*
 * Creates ReferralUseCase objects, each wrapping a ReferralManager2 obtained from a Provider when
 * get() is called. newInstance() skips the provider for callers that already have the manager.
 */
package com.belleria.sharedfeature.referral;

import com.belleria.referral.ReferralManager2;

import javax.inject.Provider;

public final class ReferralUseCase_Factory implements Provider<ReferralUseCase> {
  private final Provider<ReferralManager2> referralProvider;

  public ReferralUseCase_Factory(Provider<ReferralManager2> referralProvider) {
    this.referralProvider = referralProvider;
  }

  @Override
  public ReferralUseCase get() {
    return newInstance(referralProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() is called.
   */
  public static ReferralUseCase_Factory create(Provider<ReferralManager2> referralProvider) {
    return new ReferralUseCase_Factory(referralProvider);
  }

  public static ReferralUseCase newInstance(ReferralManager2 referral) {
    return new ReferralUseCase(referral);
  }
}
