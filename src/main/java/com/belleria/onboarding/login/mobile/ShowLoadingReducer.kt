package com.belleria.onboarding.login.mobile

import com.belleria.onboarding.login.domain.mobile.MobileLoginState
import com.belleria.onboarding.login.domain.mobile.MobileUiState

/**
 * Sets uiState to NavigateToNextFlow (the activity opens the next screen), leaving all other state
 * fields as copied.
 */
internal object ShowLoadingReducer : (MobileLoginState) -> MobileLoginState {

    override fun invoke(state: MobileLoginState): MobileLoginState {
        return state.copy(uiState = MobileUiState.NavigateToNextFlow)
    }

}
