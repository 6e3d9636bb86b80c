package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.InstalledApps;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The list of apps installed on the device.
 */
public interface InstalledAppsApi {
    @POST("/v1/customer/apps")
    Call<InstalledApps> submitInstalledApps(@Body InstalledApps installedApps);
}
