/*
 * Wraps the repository's pre-approval stream in a cold flow for callers. getPreLoanApproval is
 * called only once the returned flow is collected, and each Resource it emits is branched on its
 * LOADING, SUCCESS or ERROR status.
 */
package com.belleria.repository.loanapply

import com.belleria.models.customerdata.LoanResponseDetails
import com.belleria.models.loanapply.TUVersion
import com.belleria.repository.base.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SubmitApplicationUseCase(private val loanApplyRepository: LoanApplyRepository) {

    suspend fun getApplicationSubmitStatus(): Flow<LoanResponseDetails> {
        return flow {
            TUVersion("")
            loanApplyRepository.getPreLoanApproval().collect {
                when (it.status) {
                    State.LOADING -> {
                    }
                    State.SUCCESS -> {
                    }
                    State.ERROR -> {
                    }
                }
            }
        }
    }

}
