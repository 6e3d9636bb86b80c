package com.belleria.onboarding.login.domain.mobile

import com.belleria.supplements.viewmodel.UiState

data class MobileLoginState(val uiState: MobileUiState) : UiState
