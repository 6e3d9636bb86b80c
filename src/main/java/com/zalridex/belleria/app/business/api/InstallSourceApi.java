package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.InstallSource;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Where the app on this device was installed from.
 */
public interface InstallSourceApi {
    @GET("/v1/appinstall")
    Call<InstallSource> submitInstallSource(@Query("imei") String deviceId);
}
