/*
 * Singleton reducer that sets uiState to MobileUiState.HideLoading and copies every other field;
 * HideVerifyingReducer yields exactly the same state.
 */
package com.belleria.onboarding.login.mobile

import com.belleria.onboarding.login.domain.mobile.MobileLoginState
import com.belleria.onboarding.login.domain.mobile.MobileUiState

internal object HideLoadingReducer : (MobileLoginState) -> MobileLoginState {

    override fun invoke(state: MobileLoginState): MobileLoginState {
        return state.copy(
            uiState = MobileUiState.HideLoading
        )
    }

}
