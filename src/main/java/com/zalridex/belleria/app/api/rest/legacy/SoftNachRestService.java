package com.zalridex.belleria.app.api.rest.legacy;

import com.zalridex.belleria.app.features.nach.softnach.SoftNachResponseModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

@Deprecated
public interface SoftNachRestService {

    @GET("v1/customer/snach")
    Call<SoftNachResponseModel> getDocument();

    /**
     * Each multipart call sends one part named sign; the RequestBody keeps its own media type.
     */
    @Multipart
    @POST("v1/customer/snach/sign")
    Call<SoftNachResponseModel> putSignature(@Part("sign") RequestBody signFile);

    /**
     * Same part name as putSignature; only the path differs.
     */
    @Multipart
    @POST("v1/customer/snach/confirm")
    Call<SoftNachResponseModel> confirmNach(@Part("sign") RequestBody signFile);
}
