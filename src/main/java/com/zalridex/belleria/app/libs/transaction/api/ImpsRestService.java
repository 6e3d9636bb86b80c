/*
 * Declares the Retrofit endpoints for IMPS transfers, the OTP request, credit-line withdrawal, APR
 * evaluation and UPI disbursal. Each method only builds a Call; no request is sent until a caller
 * enqueues or executes it. The two deprecated endpoints and the OTP request take the customer id
 * as a path segment, while the txn and upi endpoints carry all their data in the JSON body.
 */
package com.zalridex.belleria.app.libs.transaction.api;

import com.zalridex.belleria.app.libs.base.model.PhoneOtp;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineImpsTransaction;
import com.zalridex.belleria.app.libs.transaction.model.CreditLineImpsInput;
import com.zalridex.belleria.app.libs.transaction.model.ImpsTransaction;

import com.zalridex.belleria.app.features.cupi.model.UpiTransaction;
import com.zalridex.belleria.app.features.cupi.model.UpiTransactionDisbursal;
import com.zalridex.belleria.app.libs.base.model.creditline.AprResponseModel;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ImpsRestService {
    @Deprecated
    @POST("/v1/customer/{customerId}/imps")
    Call<ImpsTransaction> createTransaction(@Path("customerId") String customerId,
                                            @Body ImpsTransaction transaction);

    @GET("/v1/customer/{customerId}/otp/send")
    Call<PhoneOtp> requestOtpForCustomer(@Path("customerId") String customerId,
                                         @Query("purpose") String purpose);

    /**
     * Adds a track-geo-location header to this request only. The amount goes into the query string
     * as text made from the double, so an amount of 1500 is sent as 1500.0.
     */
    @Deprecated
    @GET("/v1/customer/{customerId}/imps/impspgrefno")
    @Headers("track-geo-location: true")
    Call<ImpsTransaction> getImpsPgData(@Path("customerId") String customerId,
                                        @Query("emiPlanId") String emiPlanId,
                                        @Query("amount") double amount);

    @POST("/v1/customer/txn/genrefno")
    Call<CreditLineImpsTransaction> createImpsRefNumber(@Body CreditLineImpsInput creditLineImpsInput);

    /**
     * Overloads the deprecated createTransaction above, and Java picks this one from its single
     * CreditLineImpsTransaction argument. It posts to the withdraw path and takes no customer path
     * segment.
     */
    @POST("/v1/customer/txn/withdraw")
    Call<CreditLineImpsTransaction> createTransaction(@Body CreditLineImpsTransaction transaction);

    /**
     * The overall cost (APR) of borrowing this amount on this plan.
     */
    @POST("/v1/customer/txn/apr")
    Call<AprResponseModel> evaluateLoan(@Body CreditLineImpsInput creditLineImpsInput);

    /**
     * Pays a UPI request from the credit line: scan-and-pay or a confirmed collect request.
     */
    @POST("/v1/customer/upi/disburse")
    Call<UpiTransaction> disburseUpiTransaction(@Body UpiTransactionDisbursal disbursal);
}
