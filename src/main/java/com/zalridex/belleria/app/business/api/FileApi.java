package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.FileMetaData;
import com.zalridex.belleria.app.business.model.FileUploadResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A customer's file upload: the file and its JSON metadata as two multipart parts, the uploader
 * as the source.
 */
public interface FileApi {
    @Multipart
    @POST("/v1/customer/{customerId}/upload/files")
    Call<FileMetaData> uploadFile(@Path("customerId") String customerId,
                                  @Part("file") RequestBody file,
                                  @Part("metadata") RequestBody metaData,
                                  @Query("source") String source);

    @Multipart
    @POST("/v1/customer/{customerId}/file/avatar")
    Call<FileUploadResponse> uploadAvatar(@Path("customerId") String customerId,
                                          @Part MultipartBody.Part file,
                                          @Part MultipartBody.Part description);
}
