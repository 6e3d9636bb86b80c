package com.zalridex.belleria.app.features.qual.api;

import com.zalridex.belleria.app.features.qual.model.PathInfoModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

@Deprecated
public interface PathInfoRestService {
    /**
     * There is no leading slash, so Retrofit resolves these paths relative to the base URL's path.
     */
    @POST("v1/customer/pathInfo")
    Call<PathInfoModel> savePathInfo(@Body PathInfoModel piModel);

    @GET("v1/customer/pathInfo")
    Call<PathInfoModel> getPathInfo();
}
