package com.zalridex.belleria.app.api.rest.legacy;

import com.zalridex.belleria.app.model.StorageUploadRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StorageUploadRestService {
    /**
     * The raw ResponseBody must be closed by the caller after reading.
     */
    @POST("/v1/customer/storage")
    Call<ResponseBody> uploadStorage(@Body StorageUploadRequest storageUploadRequest);
}
