package com.belleria.referral.model

/**
 * Describes the state of referrals
 */
sealed class ReferralState {
    /**
     * Only these two states exist, so a when over them needs no else branch.
     */
    object PendingReferral : ReferralState()

    object CompletedReferral : ReferralState()
}
