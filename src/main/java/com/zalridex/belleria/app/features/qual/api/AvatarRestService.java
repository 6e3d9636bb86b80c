/*
 * Declares a Retrofit interface for two customer avatar endpoints: a callback-style GET of an
 * image by customer id, and a multipart POST that uploads an avatar file together with a
 * description part.
 */
package com.zalridex.belleria.app.features.qual.api;

import com.zalridex.belleria.app.model.FileUploadResponse;
import com.zalridex.belleria.app.model.ImageModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

@Deprecated
public interface AvatarRestService {
    /**
     * The {id} segment is filled from id, and the result is delivered to cb rather than returned.
     */
    @GET("/v1/customer/{id}")
    void getAvatarImage(
            @Path("id") String id,
            Callback<ImageModel> cb);

    @Multipart
    @POST("/v1/customer/{customerId}/file/avatar")
    Call<FileUploadResponse> uploadAvatarImage(
            @Part("file") RequestBody file,
            @Path("customerId") String customerId,
            @Part("description") RequestBody description);
}
