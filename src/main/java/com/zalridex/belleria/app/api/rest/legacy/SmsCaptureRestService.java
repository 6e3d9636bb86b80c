package com.zalridex.belleria.app.api.rest.legacy;

import com.zalridex.belleria.app.model.EmptyServerResponse;
import com.zalridex.belleria.app.model.SmsConfig;
import com.zalridex.belleria.app.model.SmsExtractData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

@Deprecated
public interface SmsCaptureRestService {

    /**
     * Both calls fetch the same template file; the Void variant discards the response body.
     */
    @GET("/template/smsTemplate.json")
    Call<SmsConfig> getSmsConfig();

    @GET("/template/smsTemplate.json")
    Call<Void> getSmsConfigHead();

    /**
     * Whole SMS list posted in one body, with a static geo-tracking header on each call.
     */
    @POST("/v1/customer/sms/list")
    @Headers("track-geo-location: true")
    Call<EmptyServerResponse> sendSmsList(@Body List<SmsExtractData> smsList);
}
