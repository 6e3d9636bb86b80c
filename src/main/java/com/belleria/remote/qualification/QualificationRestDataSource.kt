package com.belleria.remote.qualification

import com.belleria.models.qualification.CustomerQualificationReference
import com.belleria.models.qualification.UserQualificationProfile

/**
 * Thin pass-through: each call returns the service's Deferred without awaiting it.
 */
class QualificationRestDataSource(private val qualificationRestService: QualificationRestService) {

    fun createUserQualificationProfile(userQualificationProfile: UserQualificationProfile) =
        qualificationRestService.createUserQualificationProfile(userQualificationProfile)

    fun evaluateCustomerEligibility(customerQualificationReference: CustomerQualificationReference) =
        qualificationRestService.evaluateCustomerEligibility(customerQualificationReference)

    fun submitApplicationForCreditLine(customerQualificationReference: CustomerQualificationReference) =
        qualificationRestService.submitApplicationForCreditLine(customerQualificationReference)

    fun getAddressRecommendations() = qualificationRestService.getAddressRecommendations()

    fun getCompanyList(customerId: String) = qualificationRestService.getCompanyList(customerId)
}
