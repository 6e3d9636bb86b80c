package com.zalridex.belleria.app.api.rest.legacy;

import com.zalridex.belleria.app.model.LocationRequest;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LocationUploadRestService {
    /**
     * The whole list is serialised into a single request body per call.
     */
    @POST("/v1/customer/location")
    Call<ResponseBody> uploadLocation(@Body List<LocationRequest> locationRequests);
}
