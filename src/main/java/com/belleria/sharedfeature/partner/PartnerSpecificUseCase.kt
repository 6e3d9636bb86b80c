/*
 * Answers whether a partner needs one customer property, or a whole set of them. Both public
 * overloads first resolve a partner name, either from the argument or from the saved customer's
 * current partner code. They then hand each key to checkPropertyRequirement, which picks that
 * partner's blacklist from PartnerSpecificProperties.
 */
package com.belleria.sharedfeature.partner

import android.annotation.SuppressLint

import com.belleria.models.partner.BelleRiaPartner
import com.belleria.repository.customerdata.domain.CustomerDataUseCase

class PartnerSpecificUseCase(private val customerDataUseCase: CustomerDataUseCase) {

    // Partners not listed here require every property.
    private fun checkPropertyRequirement(partner: String, property: String): Boolean {
        // The name must match the enum name exactly, case included, so a code like "rbl" falls
        // through to the final branch and counts as requiring everything.
        return if(partner == BelleRiaPartner.RBL.name) !PartnerSpecificProperties.RBL.propertiesBlacklist.contains(property)
        else if(partner == BelleRiaPartner.IDFC.name) !PartnerSpecificProperties.IDFC.propertiesBlacklist.contains(property)
        else if(partner == BelleRiaPartner.ABFL.name) !PartnerSpecificProperties.ABFL.propertiesBlacklist.contains(property)
        else if(partner == BelleRiaPartner.SFL.name) !PartnerSpecificProperties.SFL.propertiesBlacklist.contains(property)
        else if(partner == BelleRiaPartner.DMI.name) !PartnerSpecificProperties.DMI.propertiesBlacklist.contains(property)
        else if(partner == BelleRiaPartner.MUSKMELON.name) !PartnerSpecificProperties.MUSKMELON.propertiesBlacklist.contains(property)
        else if(partner == BelleRiaPartner.FULLERTON.name) !PartnerSpecificProperties.FULLERTON.propertiesBlacklist.contains(property)
        else if(partner == BelleRiaPartner.INCRED.name) !PartnerSpecificProperties.INCRED.propertiesBlacklist.contains(property)
        else if(partner == BelleRiaPartner.CREDITSAISON.name) !PartnerSpecificProperties.CREDITSAISON.propertiesBlacklist.contains(property)
        else if(partner == BelleRiaPartner.HDBFS.name) !PartnerSpecificProperties.HDBFS.propertiesBlacklist.contains(property)
        else if(partner == BelleRiaPartner.TAPSTART.name) !PartnerSpecificProperties.TAPSTART.propertiesBlacklist.contains(property)
        else if(partner == BelleRiaPartner.LENDBOX.name) !PartnerSpecificProperties.LENDBOX.propertiesBlacklist.contains(property)
        else if(partner == BelleRiaPartner.CHOLAMANDALAM.name) !PartnerSpecificProperties.CHOLAMANDALAM.propertiesBlacklist.contains(
            property
        )
        else true
    }

    suspend fun isPropertyRequiredByPartner(
        @PartnerSpecificProperties
        property: String,
        partner: BelleRiaPartner? = null
    ): Boolean {
        // With no partner argument, no saved customer data or no partner code, the name is empty.
        // An empty name matches no branch, so the property counts as required.
        val partnerName = if(partner != null) partner.name else customerDataUseCase.getSavedCustomerData()?.applicationState?.currentPartnerCode ?: ""
        return checkPropertyRequirement(partnerName, property)
    }

    @SuppressLint("WrongConstant")
    suspend fun isPropertyRequiredByPartner(
        @PartnerSpecificProperties
        properties: Array<String>,
        partner: BelleRiaPartner? = null
    ): Boolean {
        val partnerName = if(partner != null) partner.name else customerDataUseCase.getSavedCustomerData()?.applicationState?.currentPartnerCode ?: ""
        // Because value starts at true, an empty array returns true.
        var value = true
        for(property in properties) {
            // Once value is false, && skips the remaining checks. For example, RBL with company
            // name then father name gives true, then false, so the method returns false.
            value = value && checkPropertyRequirement(partnerName,property)
        }
        return value
    }

}
