/*
 * Declares the qualification operations: profile creation, address recommendations, and credit
 * line submission or eligibility checks, each returned as a Flow of Resource, plus plain or
 * deferred reads of loan response details.
 */
package com.belleria.repository.qualification

import com.belleria.models.customerdata.LoanResponseDetails
import com.belleria.models.customerprofile.AddressRecommendations
import com.belleria.models.qualification.UserQualificationProfile
import com.belleria.repository.base.Resource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

interface QualificationDataRepository {

    suspend fun createUserProfileForQualification(userQualificationProfile: UserQualificationProfile): Flow<Resource<UserQualificationProfile>>
    suspend fun getAddressRecommendations(): Flow<Resource<AddressRecommendations>>
    suspend fun submitApplicationForCreditLine(): Flow<Resource<LoanResponseDetails>>
    suspend fun evaluateCustomerEligibility(): Flow<Resource<LoanResponseDetails>>
    suspend fun hasAddressRecommendations(): Boolean
    /**
     * Returns a Deferred, so the caller decides when to await details that may be null.
     */
    suspend fun getSavedLoanResponseDetailsAsync(): Deferred<LoanResponseDetails?>
    suspend fun getLoanResponseDetailsFromLocal(): LoanResponseDetails?
    suspend fun getLoanResponseFromString(loanResponse: String?): LoanResponseDetails?
}
