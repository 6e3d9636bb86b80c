/*
 * Screen states for invite-code entry. Only Success carries a value, and that code may be null.
 */
package com.belleria.repository.invite

import com.belleria.models.onboarding.InviteCode

sealed class ReferralUiState {
    object InvalidCode : ReferralUiState()
    object Loading : ReferralUiState()
    data class Success(val inviteCode: InviteCode?) : ReferralUiState()
    object Error : ReferralUiState()
}
