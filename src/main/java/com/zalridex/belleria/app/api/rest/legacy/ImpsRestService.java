package com.zalridex.belleria.app.api.rest.legacy;

import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineImpsTransaction;
import com.zalridex.belleria.app.libs.transaction.model.CreditLineImpsInput;
import com.zalridex.belleria.app.libs.transaction.model.ImpsTransaction;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Deprecated
public interface ImpsRestService {

    /**
     * amount is written with String.valueOf, so 1500 goes out as amount=1500.0.
     */
    @Deprecated
    @GET("/v1/customer/{customerId}/imps/impspgrefno")
    @Headers("track-geo-location: true")
    Call<ImpsTransaction> getImpsPgData(@Path("customerId") String customerId, @Query("emiPlanId") String emiPlanId, @Query("amount") double amount);

    @Deprecated
    @POST("/v1/customer/{customerId}/imps")
    Call<ImpsTransaction> createTransaction(@Path("customerId") String customerId, @Body ImpsTransaction impsTransaction);


    @POST("/v1/customer/txn/genrefno")
    Call<CreditLineImpsTransaction> createImpsRefNumber(@Body CreditLineImpsInput creditLineImpsInput);

    /**
     * Overloads createTransaction above; only the body type decides which endpoint is used.
     */
    @POST("/v1/customer/txn/withdraw")
    Call<CreditLineImpsTransaction> createTransaction( @Body CreditLineImpsTransaction creditLineImpsTransaction);


    /**
     * Shares the withdraw call's body and response type.
     */
    @POST("/v1/customer/emi/estimate")
    Call<CreditLineImpsTransaction> getEmiEstimate(@Body  CreditLineImpsTransaction creditLineImpsTransaction);
}
