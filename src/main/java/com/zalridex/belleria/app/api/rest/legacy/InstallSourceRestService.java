package com.zalridex.belleria.app.api.rest.legacy;

import com.zalridex.belleria.app.libs.base.model.InstallSource;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

@Deprecated
public interface InstallSourceRestService {

    /**
     * A null imei is left out of the query string.
     */
    @GET("/v1/appinstall")
    Call<InstallSource> getInstallSource(@Query("imei") String imei);
}
