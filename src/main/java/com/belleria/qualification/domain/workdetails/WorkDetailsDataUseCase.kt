/*
 * Gives the work details flow its option lists. Designations come from the parser, while every
 * other list or map is read from the app config on each call. Nothing is cached here, so callers
 * get whatever getAppConfig returns at that moment.
 */
package com.belleria.qualification.domain.workdetails

import com.belleria.models.config.app.BeneficiaryBankConfig
import com.belleria.models.qualification.DesignationOptions
import com.belleria.qualification.di.QualificationModule
import com.belleria.repository.mapping.DesignationListParsing
import com.belleria.sharedfeature.config.ConfigsUseCase
import kotlinx.coroutines.CoroutineScope

class WorkDetailsDataUseCase(
    private val configUseCase: ConfigsUseCase,
    private val designationListParsing: DesignationListParsing,
    @QualificationModule.QualificationScoped private val externalScope: CoroutineScope
) {

    suspend fun getDesignationList(): DesignationOptions {
        return designationListParsing.getDesignationList()
    }

    /**
     * Each getter from here down suspends on its own getAppConfig call and returns one field of
     * that result.
     */
    suspend fun getBlockedDomains(): List<String> {
        return configUseCase.getAppConfig().blockedDomains
    }

    suspend fun getCompanyTypesMap(): Map<String, String> {
        return configUseCase.getAppConfig().companyTypesMap
    }

    suspend fun getResidenceTypesMap(): Map<String, String> {
        return configUseCase.getAppConfig().residenceTypesMap
    }

    suspend fun getEmploymentTypesMap(): Map<String, String> {
        return configUseCase.getAppConfig().employmentTypesMap
    }

    suspend fun getBeneficiaryBankNames(): List<BeneficiaryBankConfig> {
        return configUseCase.getAppConfig().beneficiaryBankNames
    }

    suspend fun getJobTypesMap(): Map<String, String> {
        return configUseCase.getAppConfig().jobTypesMap
    }
}
