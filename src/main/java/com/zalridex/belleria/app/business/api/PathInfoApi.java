package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.PathInfoModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The customer's path through the interactive graph, kept by the backend as JSON text.
 */
public interface PathInfoApi {
    @GET("/v1/customer/pathInfo")
    Call<PathInfoModel> fetchPathInfo();

    @POST("/v1/customer/pathInfo")
    Call<PathInfoModel> uploadPathInfo(@Body PathInfoModel pathInfoModel);
}
