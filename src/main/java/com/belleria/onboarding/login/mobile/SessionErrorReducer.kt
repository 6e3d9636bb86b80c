/*
 * Reducer that sets uiState to FailedToVerifyLockedAccount with the message of a
 * TokenAccountLocked result; any other TokenGenerationResult makes the cast throw
 * ClassCastException when the reducer runs, not when it is built.
 */
package com.belleria.onboarding.login.mobile

import com.belleria.onboarding.login.domain.TokenGenerationResult
import com.belleria.onboarding.login.domain.mobile.MobileLoginState
import com.belleria.onboarding.login.domain.mobile.MobileUiState

internal class SessionErrorReducer(
    private val event: TokenGenerationResult
) : (MobileLoginState) -> MobileLoginState {

    override fun invoke(state: MobileLoginState): MobileLoginState {
        return state.copy(
            uiState = MobileUiState.FailedToVerifyLockedAccount(
                message = (event as TokenGenerationResult.TokenAccountLocked).message
            )
        )
    }
}
