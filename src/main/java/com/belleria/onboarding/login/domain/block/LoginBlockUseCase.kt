package com.belleria.onboarding.login.domain.block

import com.belleria.models.customerdata.ApplicationState
import com.belleria.models.partner.BelleRiaPartner
import com.belleria.repository.applicationstate.ApplicationStateParser

/**
 * A customer whose application belongs to a partner that is none of the lending partners this app
 * serves is a pay-later customer, unless the application was rejected or blocked (those go on to
 * their own screens).
 */
class LoginBlockUseCase(private val applicationStateParser: ApplicationStateParser) {

    fun matchesPartnerCode(partnerCode: String, isVerified: Boolean): Boolean =
        partnerCode.isNotEmpty() && findPartnerByCode(partnerCode) == null

    fun findPartnerByCode(partnerCode: String): BelleRiaPartner? =
        BelleRiaPartner.values().firstOrNull { it.name == partnerCode }

    fun classify(partner: BelleRiaPartner?): LoginBlockType =
        if (partner == null) LoginBlockType.FREO_PAY_CUSTOMER else LoginBlockType.NONE

    suspend fun isRejectedUser(applicationState: ApplicationState?): Boolean {
        val status = applicationState?.applicationStatusCode ?: return false
        return applicationStateParser.isAipRejected(status) ||
            applicationStateParser.isBankerPortalRejected(status)
    }

    suspend fun isQualBlocked(applicationState: ApplicationState?): Boolean =
        applicationState != null && applicationStateParser.isQualBlocked(applicationState)
}
