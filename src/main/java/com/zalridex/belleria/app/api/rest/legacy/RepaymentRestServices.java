package com.zalridex.belleria.app.api.rest.legacy;

import com.zalridex.belleria.app.features.emandate.model.EmandateIdentity;
import com.zalridex.belleria.app.features.emandate.model.EmandatePayload;
import com.zalridex.belleria.app.features.emandate.model.EmandateProvider;
import com.zalridex.belleria.app.features.emandate.model.RepaymentStatusModel;
import com.zalridex.belleria.app.features.repayment.RepaymentIdentityResponse;
import com.zalridex.belleria.app.model.EmptyServerResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Deprecated
public interface RepaymentRestServices {

    /**
     * amt is written with String.valueOf, so 250.5 goes out as amount=250.5 and 300 as
     * amount=300.0.
     */
    @GET("v1/customer/initiatePayment")
    Call<RepaymentIdentityResponse> initRepayment(@Query("amount") double amt);

    @POST("v1/customer/handlePayment")
    Call<EmptyServerResponse> setRepaymentStatus(@Body RepaymentStatusModel statusModel);

    @POST("v1/customer/repayment/init")
    Call<EmandateIdentity> initEmandate(@Body EmandateProvider emandateBank);

    /**
     * Only this path starts with a slash, so it resolves from the host root rather than the base
     * URL path.
     */
    @POST("/v1/customer/repayment/handle")
    Call<EmptyServerResponse> handleEmandate(@Body EmandatePayload emandatePayload);

}
