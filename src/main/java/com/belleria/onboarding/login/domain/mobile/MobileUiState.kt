package com.belleria.onboarding.login.domain.mobile

import com.belleria.models.state.api.ServerValidationError

/**
 * What the mobile-number screens show: VerifyMobileActivity navigates on some of these, the OTP
 * request and verify fragments draw the others.
 */
sealed class MobileUiState {
    object Initial : MobileUiState()
    object Idle : MobileUiState()
    object Loading : MobileUiState()
    object HideLoading : MobileUiState()
    object ClearState : MobileUiState()
    object ClearErrorState : MobileUiState()
    /** The OTP was sent again. */
    object Verified : MobileUiState()
    object OtpVerified : MobileUiState()
    object NavigateToNextFlow : MobileUiState()
    object EmailLinkingRequired : MobileUiState()
    object LoginBlocked : MobileUiState()
    object InvalidInviteCode : MobileUiState()
    data class ShowOtpEntry(val phoneNumber: String) : MobileUiState()
    data class FailedToVerifySentOtp(val message: String) : MobileUiState()
    data class FailedToVerifyLockedAccount(val message: String) : MobileUiState()
    class HandleServerValidationError(error: ServerValidationError) : MobileUiState() {
        val serverValidationError: ServerValidationError = error
    }
}
