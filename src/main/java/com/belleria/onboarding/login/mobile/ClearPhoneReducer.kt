/*
 * Singleton reducer that sets uiState to FailedToVerifySentOtp with an empty message;
 * OtpVerificationCollector applies it when token generation fails.
 */
package com.belleria.onboarding.login.mobile

import com.belleria.onboarding.login.domain.mobile.MobileLoginState
import com.belleria.onboarding.login.domain.mobile.MobileUiState

internal object ClearPhoneReducer : (MobileLoginState) -> MobileLoginState {

    override fun invoke(state: MobileLoginState): MobileLoginState {
        return state.copy(
            uiState = MobileUiState.FailedToVerifySentOtp(message = "")
        )
    }

}
