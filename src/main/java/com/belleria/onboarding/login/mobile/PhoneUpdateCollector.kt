package com.belleria.onboarding.login.mobile

import com.belleria.onboarding.login.domain.LoginEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each step of the e-mail sign-up customer's mobile-number update to the view model.
 */
internal class PhoneUpdateCollector(
    private val viewModel: VerifyMobileViewModel
) : FlowCollector<LoginEvent> {
    override suspend fun emit(value: LoginEvent) {
        viewModel.handlePhoneUpdate(value)
    }
}
