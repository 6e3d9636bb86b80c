/*
 * Looks up a merchant's partner logo in the POS lending section of the app config. Each lookup
 * calls getAppConfig again, takes its merchant list and picks the first entry whose merchant code
 * matches, ignoring case.
 */
package com.belleria.sharedfeature.config

import com.belleria.models.config.app.PosLendingConfig

class PosLendingConfigUseCase(
    private val configsUseCase: ConfigsUseCase
) {
    private suspend fun getPosLendingConfig(): PosLendingConfig {
        return configsUseCase.getAppConfig().posLendingConfig
    }

    private suspend fun getPosMerchantConfig(): List<PosLendingConfig.MerchantConfig> {
        return getPosLendingConfig().merchants
    }

    suspend fun getMerchantPartnerLogoFor(merchantCode: String): String {
        // A merchant code with no match yields an empty string, never null.
        return getMerchantConfigFor(merchantCode=merchantCode)?.merchantPartnerLogo ?: ""
    }

    private suspend fun getMerchantConfigFor(merchantCode: String): PosLendingConfig.MerchantConfig? {
        return getPosMerchantConfig().filter {
            it.merchantCode.equals(merchantCode, true)
        }.let {
            if (it.isNotEmpty()) it.first() else null
        }
    }

}
