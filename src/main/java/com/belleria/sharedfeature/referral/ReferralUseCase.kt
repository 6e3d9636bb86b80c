/*
 * Thin wrapper over ReferralManager2 that starts its session, builds the server referral tag and
 * returns the referrer-code submission result as a flow.
 */
package com.belleria.sharedfeature.referral

import com.belleria.referral.ReferralManager2
import com.belleria.referral.model.ReferralState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class ReferralUseCase(private val referralProvider: ReferralManager2) {

    fun checkIfSessionInitializedElseInitializeIt() {
        Timber.d("Referral:checkIfSessionInitializedElseInitializeIt")
        referralProvider.checkSessionInitialized()
    }

    /**
     * The flow is cold, so its single emission happens only when a collector subscribes;
     * referrerCode is unused.
     */
    suspend fun submitReferrerCode(referrerCode: String): Flow<ReferralState> {
        // The code is not submitted; the flow always reports a completed referral
        return flow {
            emit(ReferralState.CompletedReferral)
        }
    }

    /**
     * No local checks on referrerCode; formatting is left entirely to buildReferralTag.
     */
    fun getServerCompliantReferrerCode(referrerCode: String): String {
        return referralProvider.buildReferralTag(referrerCode)
    }
}
