/*
 * Declares the suspend contract for reading, storing and parsing the customer's application state,
 * along with many yes/no checks on that state. Every member suspends, so callers must invoke them
 * from a coroutine or another suspend function.
 */
package com.belleria.repository.applicationstate

import com.belleria.models.customerdata.ApplicationState
import com.belleria.models.state.ui.EmailPhoneLinking

interface ApplicationStateRepository {
    /**
     * The result is nullable, so callers must handle the case where no minimal state is available.
     */
    suspend fun getMinLocalApplicationState(): AppStateMin?
    suspend fun getWholeApplicationState(): ApplicationState?
    suspend fun getEmailPhoneLinkingStatus(): EmailPhoneLinking?
    suspend fun updateApplicationState(applicationState: ApplicationState?)
    /**
     * Both the raw input and the parsed result are nullable, so callers must handle a null
     * ApplicationState.
     */
    suspend fun parseApplicationStateData(rawData: String?): ApplicationState?
    suspend fun hasPreferredLineType(): Boolean
    /**
     * Unlike the Boolean checks that follow, the mode itself may be null.
     */
    suspend fun currentAppMode(): AppMode?
    suspend fun isPostSubmit(): Boolean
    suspend fun isPostAip(): Boolean
    suspend fun isEligibleToGetLine(): Boolean
    suspend fun isEligibilityCheckInitiated(): Boolean
    suspend fun isPanVerificationFailed(): Boolean
    suspend fun isTuSubmitted(): Boolean
    suspend fun isQualCreated(): Boolean
    suspend fun isAipSuccess(): Boolean
    suspend fun isPosSanctioned(): Boolean
    suspend fun isLineIssued(): Boolean
    suspend fun isCreditManagement(): Boolean
    suspend fun isLineClosed(): Boolean
    suspend fun isInCreditManagement(): Boolean
    suspend fun shouldStartPolling(): Boolean
    suspend fun isEligibilityEvaluationIsPending(): Boolean
    suspend fun isPostBankerDecision(): Boolean
    suspend fun isPerfiosSubmitted(): Boolean
    suspend fun isAipExpired(): Boolean
    suspend fun isAipRejected(): Boolean
    suspend fun isAddressRequired(): Boolean
    suspend fun isAipNotInterested(): Boolean
    suspend fun isQualBlocked(): Boolean
    suspend fun isBankerPortalRejected(): Boolean
    suspend fun isBankerPortalRejectedCanReroute(): Boolean
    suspend fun isPerfiosRequired(): Boolean
    suspend fun isCustomerInteractionExpired(): Boolean
}
