/*
 * Retrofit interface for the credit-line application endpoints, marked deprecated. The two submit
 * calls differ only in path suffix, and both send keep-alive headers with a 300-second timeout.
 * getLoanDetails and getPreLoanApproval hit the same status GET, while postCreditLineStatus POSTs
 * to that same path. updateLoanApproval fills the customer id into its path.
 */
package com.zalridex.belleria.app.features.aip.api;

import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.CreditLineStatus;
import com.zalridex.belleria.app.libs.base.model.loan.LoanApproval;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.belleria.models.loanapply.TUVersion;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

@Deprecated
public interface LoanApplyRestService {

    @Headers({
            "Connection: keep-alive",
            "Keep-Alive: timeout=300"
    })
    @POST("v1/customer/creditline/application/submit/perfios")
    Call<LoanResponse> applyLoan(@Body TUVersion tuVersion);

    @Headers({
            "Connection: keep-alive",
            "Keep-Alive: timeout=300"
    })
    @POST("v1/customer/creditline/application/submit")
    Call<LoanResponse> preApplyLoan(@Body TUVersion tuVersion);

    @GET("v1/customer/creditline/application/status")
    Call<LoanResponse> getLoanDetails();

    @Deprecated
    @GET("v1/customer/creditline/application/status")
    Call<LoanResponse> getPreLoanApproval();

    @POST("v1/customer/creditline/application/status")
    Call<ApplicationState> postCreditLineStatus(@Body CreditLineStatus creditLineStatus);

    @PUT("v1/customer/{customerId}/loanapply/update")
    Call<LoanApproval> updateLoanApproval(@Path("customerId") String customerId,
                               @Body LoanApproval loanApproval);

}
