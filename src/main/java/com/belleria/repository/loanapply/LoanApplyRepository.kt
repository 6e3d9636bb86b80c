/*
 * Declares the loan-application data contract, in which most calls return a Flow of
 * Resource-wrapped results so callers can follow status changes over time rather than get a single
 * value.
 */
package com.belleria.repository.loanapply

import com.belleria.models.customerdata.ApplicationState
import com.belleria.models.customerdata.LoanResponseDetails
import com.belleria.models.customerdata.applicationstate.CreditLineStatus
import com.belleria.models.loanapply.TUVersion
import com.belleria.repository.base.Resource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface LoanApplyRepository {

    suspend fun applyLoan(tuVersion: TUVersion): Flow<Resource<LoanResponseDetails>>

    suspend fun getLoanDetails(): Flow<Resource<LoanResponseDetails>>

    /**
     * This is the one call outside the Flow style: it returns the raw Retrofit Deferred Response,
     * so the caller must await it and check for success itself.
     */
    suspend fun getLoanDetailsDeferred(): Deferred<Response<LoanResponseDetails>>

    suspend fun getPreLoanApproval(): Flow<Resource<LoanResponseDetails>>

    suspend fun postCreditLineStatus(creditLineStatus: CreditLineStatus): Flow<Resource<ApplicationState>>

    suspend fun preApplyLoan(tuVersion: TUVersion): Flow<Resource<LoanResponseDetails>>

}
