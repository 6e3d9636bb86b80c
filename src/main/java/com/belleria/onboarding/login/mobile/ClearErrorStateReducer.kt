/*
 * Singleton reducer that sets uiState to MobileUiState.ClearState, not ClearErrorState, keeping
 * every other MobileLoginState field as copied.
 */
package com.belleria.onboarding.login.mobile

import com.belleria.onboarding.login.domain.mobile.MobileLoginState
import com.belleria.onboarding.login.domain.mobile.MobileUiState

internal object ClearErrorStateReducer : (MobileLoginState) -> MobileLoginState {

    override fun invoke(state: MobileLoginState): MobileLoginState {
        return state.copy(uiState = MobileUiState.ClearState)
    }

}
