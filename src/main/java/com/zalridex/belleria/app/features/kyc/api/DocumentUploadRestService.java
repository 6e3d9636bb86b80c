/*
 * Retrofit interface for a customer's uploaded files. It covers a multipart upload of file content
 * with a metadata part, an update of one file's metadata by file name, and a listing filtered by
 * source and purpose. It is marked deprecated.
 */
package com.zalridex.belleria.app.features.kyc.api;

import com.zalridex.belleria.app.model.FileMetaData;
import com.zalridex.belleria.app.model.FileMetaDataList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Deprecated
public interface DocumentUploadRestService {

    @Multipart
    @POST("/v1/customer/{customerId}/upload/files")
    Call<FileMetaData> createDocument(@Path("customerId") String customerId,
                               @Part("file") RequestBody file,
                               @Part("metadata") RequestBody metaData,
                               @Query("source") String source);


    /**
     * The whole FileMetaData object is sent as the body. The filename path segment selects which
     * stored file it applies to.
     */
    @PUT("/v1/customer/{customerId}/upload/files/{filename}")
    Call<FileMetaData> updateDocument(@Path("customerId") String customerId,
                               @Path("filename") String filename,
                               @Body FileMetaData fileModel);

    /**
     * Both filters are query parameters, named sources and purposes.
     */
    @GET("v1/customer/{customerId}/upload/files")
    Call<FileMetaDataList> getDocument(@Path("customerId") String customerId,
                               @Query("sources") String source,
                               @Query("purposes") String purposes);

}
