package com.belleria.onboarding.login.domain.mobile

import com.belleria.models.customerdata.CustomerConsent
import com.belleria.models.customerdata.WhatsAppOptInState
import com.belleria.repository.onboarding.OnBoardingRepository
import java.util.Date

/**
 * Saves the signed-in customer's consent: terms and privacy policy, accepted by going on with the
 * mobile number, and the WhatsApp choice made beside it.
 */
class ConsentUseCase(private val onBoardingRepository: OnBoardingRepository) {

    suspend fun updateConsentForCustomer(whatsAppOptInState: WhatsAppOptInState) {
        val now = Date()
        onBoardingRepository.saveCustomerConsent(
            CustomerConsent(
                tcAccepted = true,
                tcAcceptedAt = now,
                whatsAppOptIn = whatsAppOptInState,
                privacyPolicyAccepted = true,
                privacyPolicyAcceptedAt = now
            )
        ).collect { }
    }
}
