package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.BankInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The bank account a customer's withdrawals go to, and why it was changed.
 */
public interface BankInfoApi {
    @POST("/v1/customer/{customerId}/imps/beneficiaryInfo")
    Call<BankInfo> saveBankInfo(@Path("customerId") String customerId, @Body BankInfo bankInfo, @Query("reason") String reason);

    @GET("/v1/customer/{customerId}/imps/beneficiaryInfo")
    Call<BankInfo> fetchBankInfo(@Path("customerId") String customerId);
}
