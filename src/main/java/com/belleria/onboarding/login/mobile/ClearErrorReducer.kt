/*
 * Singleton reducer that sets uiState to MobileUiState.ClearErrorState through copy, so every
 * other MobileLoginState field passes through unchanged.
 */
package com.belleria.onboarding.login.mobile

import com.belleria.onboarding.login.domain.mobile.MobileLoginState
import com.belleria.onboarding.login.domain.mobile.MobileUiState

internal object ClearErrorReducer : (MobileLoginState) -> MobileLoginState {

    override fun invoke(state: MobileLoginState): MobileLoginState {
        return state.copy(
            uiState = MobileUiState.ClearErrorState
        )
    }

}
