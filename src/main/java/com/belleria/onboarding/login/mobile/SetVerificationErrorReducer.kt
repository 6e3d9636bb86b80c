/*
 * Reducer that sets uiState to HandleServerValidationError carrying the error of a
 * LoginFailure.ServerValidationFailed; any other LoginFailure still compiles but makes invoke
 * throw ClassCastException.
 */
package com.belleria.onboarding.login.mobile

import com.belleria.onboarding.login.domain.LoginFailure
import com.belleria.onboarding.login.domain.mobile.MobileLoginState
import com.belleria.onboarding.login.domain.mobile.MobileUiState

internal class SetVerificationErrorReducer(private val failure: LoginFailure) :
    (MobileLoginState) -> MobileLoginState {

    override fun invoke(state: MobileLoginState): MobileLoginState {
        return state.copy(
            uiState = MobileUiState.HandleServerValidationError(
                error = (failure as LoginFailure.ServerValidationFailed).error
            )
        )
    }
}
