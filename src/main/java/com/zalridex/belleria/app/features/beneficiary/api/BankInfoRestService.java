/*
 * Declares Retrofit endpoints for a customer's beneficiary bank details and for penny-drop
 * verification; each method only returns a Call, which sends nothing until the caller executes or
 * enqueues it.
 */
package com.zalridex.belleria.app.features.beneficiary.api;

import com.zalridex.belleria.app.libs.base.model.BankInfo;
import com.zalridex.belleria.app.model.Penny;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Deprecated
public interface BankInfoRestService {
    /**
     * Posts to a customer-scoped path with reason as a query parameter, unlike the one-argument
     * overload below, whose path has no customer id.
     */
    @Deprecated
    @POST("v1/customer/{customerId}/imps/beneficiaryInfo")
    Call<BankInfo> createBankInfo(@Path("customerId") String customerId, @Body BankInfo bankInfo, @Query("reason") String reason);

    @POST("v1/customer/beneficiary")
    Call<BankInfo> createBankInfo(@Body BankInfo bankInfo);

    @GET("v1/customer/{customerId}/imps/beneficiaryInfo")
    Call<BankInfo> getBankInfo(@Path("customerId") String customerId);

    @POST("v1/customer/pennydrop/verify")
    Call<Penny> verifyPennyDrop(@Body Penny penny);

    @GET("v1/customer/pennydrop/status")
    @Headers("Content-Type: application/json")
    Call<Penny> getPennyDropStatus();
}
