package com.belleria.remote.loanapply

import com.belleria.models.customerdata.ApplicationState
import com.belleria.models.customerdata.LoanResponseDetails
import com.belleria.models.customerdata.applicationstate.CreditLineStatus
import com.belleria.models.loanapply.TUVersion
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * These paths have no leading slash, so Retrofit appends them to the base URL's own path. A
 * Deferred return type needs a coroutine call adapter registered on the Retrofit instance.
 */
interface LoanApplyRestService {

    /**
     * Purpose: to post the credit line status
     */
    @POST("v1/customer/creditline/application/status")
    fun postCreditLineStatus(@Body creditLineStatus: CreditLineStatus): Deferred<Response<ApplicationState>>

    /**
     * Purpose: to submit the loan application
     * Parameters: TUVersion
     */
    @POST("v1/customer/creditline/application/submit")
    @Headers("Connection: keep-alive", "Keep-Alive: timeout=300")
    fun preApplyLoan(@Body tuVersion: TUVersion): Deferred<Response<LoanResponseDetails>>

    /**
     * Purpose: to apply the loan
     * Parameters: TUVersion
     */
    @POST("v1/customer/creditline/application/submit/perfios")
    @Headers("Connection: keep-alive", "Keep-Alive: timeout=300")
    fun applyLoan(@Body tuVersion: TUVersion): Deferred<Response<LoanResponseDetails>>

    /**
     * Purpose: to get loan's current details
     * Parameters: NA
     */
    @GET("v1/customer/creditline/application/status")
    fun getLoanDetails(): Deferred<Response<LoanResponseDetails>>

    /**
     * Purpose: to get pre loan approval
     * Parameters: NA
     */
    @GET("v1/customer/creditline/application/status")
    fun getPreLoanApproval(): Deferred<Response<LoanResponseDetails>>
}
