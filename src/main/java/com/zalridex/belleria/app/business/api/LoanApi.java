package com.zalridex.belleria.app.business.api;

import com.belleria.models.loanapply.TUVersion;
import com.zalridex.belleria.app.business.model.ApplicationState;
import com.zalridex.belleria.app.business.model.CreditLineStatus;
import com.zalridex.belleria.app.business.model.LoanApproval;
import com.zalridex.belleria.app.business.model.LoanResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The credit line application: applied for (pre-approval and full application), its status,
 * the banker's approval, the customer's acceptance of the approved limit and the credit line's
 * start.
 */
public interface LoanApi {
    @POST("v1/customer/creditline/application/submit/perfios")
    Call<LoanResponse> applyLoan(@Body TUVersion tuVersion);

    @POST("v1/customer/creditline/application/submit")
    Call<LoanResponse> postLoanApply(@Body TUVersion tuVersion);

    @GET("v1/customer/creditline/application/status")
    Call<LoanResponse> getLoanStatus();

    @GET("v1/customer/creditline/application/status")
    Call<LoanResponse> getPreApprovalStatus(@Query("preApprovalId") String preApprovalId);

    @GET("v1/customer/creditline/application/status")
    Call<LoanResponse> getBankersApproval();

    @POST("v1/customer/creditline/application/status")
    Call<ApplicationState> updateCreditLineStatus(@Body CreditLineStatus creditLineStatus);

    @PUT("v1/customer/{customerId}/loanapply/update")
    Call<LoanResponse> submitLoanApproval(@Path("customerId") String customerId, @Body LoanApproval loanApproval);

    @PUT("v1/customer/{customerId}/loanapply/update")
    Call<LoanApproval> submitApproval(@Path("customerId") String customerId, @Body LoanApproval loanApproval);
}
