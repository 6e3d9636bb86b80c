package com.belleria.onboarding.login.domain.state

import com.belleria.onboarding.login.domain.mobile.MobileUiState
import com.belleria.repository.invite.InviteUseCase
import com.belleria.repository.invite.ValidateInviteApiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The invite code given at sign-in: checked when entered (a valid one is kept) and applied to the
 * customer once signed in.
 */
class InviteCodeStateUseCase(private val inviteUseCase: InviteUseCase) {

    suspend fun submitInviteCode() = inviteUseCase.submitOnBoardingInviteCode()

    suspend fun validateInviteCode(inviteCode: String): Flow<MobileUiState> =
        inviteUseCase.validateInviteCode(inviteCode).map { state ->
            when (state) {
                ValidateInviteApiState.Validating -> MobileUiState.Loading
                is ValidateInviteApiState.ValidatedSuccessfully -> MobileUiState.Idle
                ValidateInviteApiState.InvalidCode, is ValidateInviteApiState.FailedToValidate ->
                    MobileUiState.InvalidInviteCode
            }
        }
}
