/*
 * Gates code on whether the current partner bank, read from PartnerBankUtils, is one of the given
 * partners.
 */
package com.zalridex.belleria.app.utils

import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner
import com.zalridex.belleria.app.libs.base.utils.PartnerBankUtils

class PartnerSpecific {

    companion object {
        @JvmStatic
        fun businessLogic(partners: Array<BelleRiaPartner>, businessLogic : () -> Unit) : Boolean {
            // A null partner bank counts as no match, so the block is skipped and false is
            // returned.
            val partnerBank = PartnerBankUtils.getPartnerBank() ?: return false
            if (partners.contains(partnerBank)) {
                businessLogic()
                return true
            }
            return false
        }

        @JvmStatic
        fun condition(vararg partners: BelleRiaPartner): Boolean {
            val partnerBank = PartnerBankUtils.getPartnerBank() ?: return false
            return partners.contains(partnerBank)
        }

        @JvmStatic
        fun negativeCondition(vararg partners: BelleRiaPartner): Boolean {
            // With no partner bank set this also returns false, so it is not simply the inverse of
            // condition.
            val partnerBank = PartnerBankUtils.getPartnerBank() ?: return false
            return !partners.contains(partnerBank)
        }
    }
}
