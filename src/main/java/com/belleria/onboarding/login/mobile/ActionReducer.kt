/*
 * Reducer that replaces only uiState with the MobileUiState given at construction, copying every
 * other MobileLoginState field unchanged.
 */
package com.belleria.onboarding.login.mobile

import com.belleria.onboarding.login.domain.mobile.MobileLoginState
import com.belleria.onboarding.login.domain.mobile.MobileUiState

internal class ActionReducer(
    private val uiState: MobileUiState
) : (MobileLoginState) -> MobileLoginState {

    override fun invoke(state: MobileLoginState): MobileLoginState {
        return state.copy(uiState = uiState)
    }

}
