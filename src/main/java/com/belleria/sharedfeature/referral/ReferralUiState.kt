/*
 * Sealed referral UI states: loading, success with an optional invite code, or an error message.
 */
package com.belleria.sharedfeature.referral

import com.belleria.models.onboarding.InviteCode

sealed class ReferralUiState {
    object Loading : ReferralUiState()
    data class Success(val inviteCode: InviteCode?): ReferralUiState()
    data class ErrorReferralCode(val message: String) : ReferralUiState()
}
