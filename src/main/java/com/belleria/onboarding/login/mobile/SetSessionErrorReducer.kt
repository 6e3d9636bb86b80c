/*
 * Reducer that sets uiState to FailedToVerifySentOtp with the failure's message; the failure must
 * be LoginFailure.OtpVerificationFailed, or invoke throws ClassCastException.
 */
package com.belleria.onboarding.login.mobile

import com.belleria.onboarding.login.domain.LoginFailure
import com.belleria.onboarding.login.domain.mobile.MobileLoginState
import com.belleria.onboarding.login.domain.mobile.MobileUiState

internal class SetSessionErrorReducer(private val failure: LoginFailure) :
    (MobileLoginState) -> MobileLoginState {

    override fun invoke(state: MobileLoginState): MobileLoginState {
        return state.copy(
            uiState = MobileUiState.FailedToVerifySentOtp(
                message = (failure as LoginFailure.OtpVerificationFailed).message
            )
        )
    }
}
