/*
 * Builds referral tags by combining a referrer code with a campaign name taken from
 * CyveRiaProvider. It also checks the provider's session state and calls a hook when the session
 * is not initialized.
 */
package com.belleria.referral

import android.content.Context
import com.belleria.referral.cyveria.CyveRiaProvider
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlin.math.min

class ReferralManager2(context: Context,
                       private val scope: CoroutineScope,
                       private val cyveRiaProvider: CyveRiaProvider
                         ) {

    fun checkSessionInitialized() {
        val isSessionInitialized = cyveRiaProvider.isSessionInitialized()
        Timber.d("Referral:checkIfSessionInitialized:isSessionInitialized:$isSessionInitialized")
        // The hook runs only when the provider reports false, which includes the case where the
        // SDK object was never assigned.
        if (!isSessionInitialized) {
            onSessionNotInitialized()
        }
    }

    fun onSessionNotInitialized() {

    }

    /**
     * Uses only the first campaign and falls back to "Unknown" when the provider reports no
     * campaigns or returns an empty list.
     */
    fun getCampaignName(): String {
        return if (cyveRiaProvider.hasCampaigns()) {
            val campaignDetails = cyveRiaProvider.getCampaignDetails()
            if (campaignDetails.isNotEmpty())
                campaignDetails[0].campaignName
            else
                "Unknown"
        } else
            "Unknown"
    }

    fun buildReferralTag(referrerCode: String) : String {
        val referralTag = "AV:$referrerCode:${getCampaignName()}"

        // min keeps substring within bounds. For example, "AV:ABC123:Unknown" is 17 characters and
        // is kept whole, while a longer tag is cut to its first 24 characters.
        return referralTag.substring(0, min(referralTag.length, 24))
    }


}
