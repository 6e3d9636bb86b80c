/*
 * Works out which partner banks apply and which cities they support. getApplicablePartnerBanks
 * turns the names held by LocalRepository into BelleRiaPartner constants, and
 * getApplicablePartnerBankConfigurations looks each one up by constant name in the configuration
 * from ConfigRepository. getSupportedCities merges each bank's supportedCities with extra cities
 * that PosLending unlocks. The configuration is requested from ConfigRepository again on every
 * lookup, and the class keeps no state of its own.
 */
package com.belleria.sharedfeature.config

import com.belleria.models.config.partnerbank.PartnerBank
import com.belleria.models.config.partnerbank.PartnerBankConfiguration
import com.belleria.models.partner.BelleRiaPartner
import com.belleria.repository.config.ConfigRepository
import com.belleria.repository.local.LocalRepository
import com.belleria.sharedfeature.pos.PosLending

class PartnerBankUseCase(
    private val configRepository: ConfigRepository,
    private val localRepository: LocalRepository,
    private val posLending: PosLending
) {

    suspend fun getApplicablePartnerBanks(): List<BelleRiaPartner> {
        val partnerBanks = mutableListOf<BelleRiaPartner>()
        val applicablePartnerBanks = localRepository.getApplicablePartners()
        if (applicablePartnerBanks.isEmpty()) {
            return partnerBanks
        }
        for (partnerBank: String in applicablePartnerBanks) {
            // valueOf is case-sensitive and throws IllegalArgumentException when a stored name
            // matches no BelleRiaPartner constant, so one bad entry fails the whole call.
            partnerBanks.add(BelleRiaPartner.valueOf(partnerBank))
        }
        return partnerBanks
    }

    private suspend fun getPartnerBankConfig(): PartnerBankConfiguration {
        return configRepository.getPartnerBankConfig()
    }

    suspend fun getConfiguration(bankName: String): PartnerBank {
        return getPartnerBankConfig().getPartnerBank(bankName)
    }

    suspend fun getApplicablePartnerBankConfigurations(): List<PartnerBank> {
        val applicablePartnerBanks = mutableListOf<PartnerBank>()
        // The result keeps the order of the names stored in LocalRepository, and each bank is
        // looked up by its enum constant name.
        for (partnerBank: BelleRiaPartner in getApplicablePartnerBanks()) {
            val bankConfig = getConfiguration(partnerBank.name)
            if (null != bankConfig) {
                applicablePartnerBanks.add(bankConfig)
            }
        }
        return applicablePartnerBanks
    }

    private suspend fun getAdditionalCitiesForSource(posLending: String?, bankConfig: PartnerBank): List<String> {
        // The extra cities are keyed by source. Only the "POS" key can yield cities. Any other key
        // that is present still returns an empty list.
        if (null != bankConfig.getAdditionalCitiesForSource()
                && bankConfig.getAdditionalCitiesForSource().containsKey(posLending)) {
            val additionalCities  = mutableListOf<String>()
            if ("POS" == posLending) {
                // For example, with source "POS" and the map {"POS": ["A"]}, the result is ["A"]
                // when the lender is enabled for this bank code and [] when it is not.
                val isPosLenderEnabled = this.posLending.isLenderEnabled(bankConfig.bankCode)
                if (isPosLenderEnabled) {
                    additionalCities.addAll(bankConfig.getAdditionalCitiesForSource()[posLending]?:listOf())
                }
            }
            return additionalCities
        }
        return listOf()
    }

    suspend fun getAdditionalCitiesForPartner(bankConfig: PartnerBank): List<String> {
        val posLending = this.posLending.getSource()
        // A null or empty source adds no cities, so the PosLending lender check is never reached.
        if (null == posLending || posLending.isEmpty()) {
            return listOf()
        }
        return getAdditionalCitiesForSource(posLending, bankConfig)
    }

    suspend fun getSupportedCities(): List<String> {
        val supportCities: MutableSet<String> = mutableSetOf()
        var partnerBanks: Collection<PartnerBank> = getApplicablePartnerBankConfigurations()
        // Fall back to every configured partner bank when none applies
        if (partnerBanks.isEmpty()) {
            partnerBanks = getPartnerBankConfig().getPartnerBanks().values
        }
        for (bankConfig: PartnerBank in partnerBanks) {
            supportCities.addAll(bankConfig.supportedCities)
            supportCities.addAll(getAdditionalCitiesForPartner(bankConfig))
        }
        // This is reached only when neither the applicable banks nor the fallback banks supply a
        // single city.
        if (supportCities.isEmpty()) {
            throw IllegalStateException("Could not initialize supported cities list")
        }
        // The set removes duplicates before the list is sorted. For example, ["B","A"] from one
        // bank and ["A"] from another give ["A","B"].
        return supportCities.toList().sorted()
    }

}
