/*
 * Passes each loan-application call directly to LoanApplyRestService and returns its Deferred
 * Retrofit response as is. getLoanDetails and getPreLoanApproval reach the same status GET path,
 * while preApplyLoan and applyLoan post TUVersion to two different submit paths.
 */
package com.belleria.remote.loanapply

import com.belleria.models.customerdata.applicationstate.CreditLineStatus
import com.belleria.models.loanapply.TUVersion

class LoanApplyRestDataSource(private val loanApplyRestService: LoanApplyRestService) {
        fun applyLoan(tuVersion: TUVersion) = loanApplyRestService.applyLoan(tuVersion)

        fun getLoanDetails() = loanApplyRestService.getLoanDetails()

        fun postCreditLineStatus(creditLineStatus: CreditLineStatus) = loanApplyRestService.postCreditLineStatus(creditLineStatus)

        fun preApplyLoan(tuVersion: TUVersion) = loanApplyRestService.preApplyLoan(tuVersion)

        fun getPreLoanApproval() = loanApplyRestService.getPreLoanApproval()
}
