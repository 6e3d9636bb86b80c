package com.zalridex.belleria.app.api.rest.legacy;

import androidx.lifecycle.LiveData;

import com.belleria.remote.client.legacy.ApiResponse;
import com.zalridex.belleria.app.model.ServerSupportStatus;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Deprecated
public interface ConfigRestService {

    /**
     * A LiveData return type needs a matching call adapter factory on the Retrofit instance.
     */
    @GET("/v1/serverSupportStatus/{currentClientVersion}")
    LiveData<ApiResponse<ServerSupportStatus>> getServerSupportStatusAsLiveData(@Path("currentClientVersion") String currentClientVersion, @Query("deviceId") String deviceId);

    /**
     * Same endpoint as above, as a plain Call that the caller must enqueue or execute.
     */
    @GET("/v1/serverSupportStatus/{currentClientVersion}")
    Call<ServerSupportStatus> getServerSupportStatus(@Path("currentClientVersion") String currentClientVersion, @Query("deviceId") String deviceId);
}
