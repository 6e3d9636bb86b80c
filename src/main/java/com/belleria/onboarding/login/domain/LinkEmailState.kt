package com.belleria.onboarding.login.domain

import com.belleria.supplements.viewmodel.UiState

/**
 * Screen state of the onboarding and link-email screens.
 */
data class LinkEmailState(val authState: AuthState) : UiState
