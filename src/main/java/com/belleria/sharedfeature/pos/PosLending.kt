package com.belleria.sharedfeature.pos

import com.belleria.models.config.app.AppConfiguration
import com.belleria.models.config.app.PosLendingConfig
import com.belleria.models.customerdata.ApplicationModel
import com.belleria.repository.config.ConfigRepository
import com.belleria.repository.local.LocalRepository

class PosLending(
    private val localRepository: LocalRepository,
    private val configRepository: ConfigRepository
) {

    /**
     * @return "POS" when the application comes from a POS merchant, else null
     */
    suspend fun getSource() : String? {
        return if (isPosApplicationSource())
            "POS"
        else
            null
    }

    /**
     * @return true when the stored application's source is one of the configured POS merchants
     */
    suspend fun isPosApplicationSource(): Boolean {
        val appConfig = configRepository.getAppConfig().await()
        // With no stored application, the source cannot be POS.
        val applicationModel = localRepository.getApplicationModel() ?: return false
        // A missing config, a missing merchant list or an empty list all give false.
        return appConfig.posLendingConfig?.merchants?.any {
            applicationModel.isApplicationSource(it.merchantCode)
        } ?: false
    }

    /**
     * @return true when the application comes from a POS merchant that is enabled for all cities
     */
    suspend fun shouldAllowAllCities(): Boolean {
        // The source must be a configured POS merchant and also appear in
        // merchantsEnabledForAllCities. A code in only the all-cities list does not qualify.
        if(!isPosApplicationSource()) return false

        val appConfig = configRepository.getAppConfig().await()
        val applicationModel = localRepository.getApplicationModel() ?: return false
        val posLendingConfig = appConfig.posLendingConfig ?: return false

        return posLendingConfig.merchantsEnabledForAllCities.any {
            applicationModel.isApplicationSource(it)
        }
    }

    /**
     * True only when the lender string exactly matches an entry in the configured lenders list.
     */
    suspend fun isLenderEnabled(lender: String): Boolean {
        val appConfig = configRepository.getAppConfig().await()

        return appConfig.posLendingConfig.lenders.contains(lender)
    }

}
