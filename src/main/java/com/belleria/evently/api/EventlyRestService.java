/*
 * Retrofit endpoints for posting a batch of event records and for raising a customer milestone.
 */
package com.belleria.evently.api;

import com.belleria.evently.model.EventRecord;
import com.belleria.evently.model.MilestoneEvent;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EventlyRestService {

    @POST("evently/sinks")
    public Call<ResponseBody> postEvent(@Body ArrayList<EventRecord> event);

    /**
     * The leading "/" resolves this path from the base URL's host root, unlike the relative sink
     * path.
     */
    @Headers("Accept: application/json")
    @POST("/v1/customer/{customerId}/raiseMilestone")
    Call<ResponseBody> raiseMilestone(@Path("customerId") String customerId, @Body MilestoneEvent eventData);

}
