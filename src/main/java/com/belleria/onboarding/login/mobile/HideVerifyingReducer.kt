/*
 * Singleton reducer yielding MobileUiState.HideLoading, the same result as HideLoadingReducer;
 * OtpVerificationCollector applies it after starting a session.
 */
package com.belleria.onboarding.login.mobile

import com.belleria.onboarding.login.domain.mobile.MobileLoginState
import com.belleria.onboarding.login.domain.mobile.MobileUiState

internal object HideVerifyingReducer : (MobileLoginState) -> MobileLoginState {

    override fun invoke(state: MobileLoginState): MobileLoginState {
        return state.copy(uiState = MobileUiState.HideLoading)
    }

}
