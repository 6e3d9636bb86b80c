package com.zalridex.belleria.app.features.perfios.api;

import com.zalridex.belleria.app.features.perfios.model.TransactionStatusResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Kept only for the legacy status call. The same two status strings are also declared on
 * PerfiosService.
 */
@Deprecated
public interface PerfiosRestService {

    String PERFIOS_FAILURE_STATUS = "failure";
    String PERFIOS_PENDING_STATUS = "pending";

    /**
     * Payload and signature are sent as two form-encoded fields.
     */
    @FormUrlEncoded
    @POST("txnstatus")
    Call<TransactionStatusResponse> getTransactionStatus(
            @Field("payload") String payload,
            @Field("signature") String signature
    );

}
