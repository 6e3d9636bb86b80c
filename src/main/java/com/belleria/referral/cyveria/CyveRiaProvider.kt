/*
 * Exposes the CyveRia SDK's session state and the campaign list to callers. The campaign list is
 * held in memory and starts empty. Every campaign query first passes through isAvailable.
 */
package com.belleria.referral.cyveria

import android.content.Context
import com.cyveria.CyveRia
import com.cyveria.CampaignDetail
import com.belleria.repository.local.LocalRepository
import com.belleria.repository.session.UserManager
import kotlinx.coroutines.CoroutineScope

class CyveRiaProvider(context: Context, private val localRepository: LocalRepository, userManager: UserManager, exeternalScope: CoroutineScope) {

    private val scope = exeternalScope

    private var campaignDetails = emptyList<CampaignDetail>()

    lateinit var cyveRia: CyveRia

    companion object

    /**
     * Returns false whenever isAvailable is false, whatever the list contains.
     */
    fun hasCampaigns() : Boolean {
        return if(isAvailable)
                    campaignDetails.isNotEmpty()
                else
                    false
    }



    fun getCampaignDetails() : List<CampaignDetail> {
        return campaignDetails
    }

    fun isSessionInitialized(): Boolean {
        // The isInitialized check avoids the exception thrown when a lateinit property is read
        // before it is assigned.
        if(::cyveRia.isInitialized) {
            return cyveRia.isSessionInitialized
        }
        return false
    }

    /**
     * The getter is evaluated on every access. As written it yields false, so hasCampaigns is
     * false too.
     */
    val isAvailable: Boolean
        get() = false

}
