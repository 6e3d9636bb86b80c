package com.zalridex.belleria.app.api.rest.legacy;

import com.zalridex.belleria.app.libs.base.model.ClientData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

@Deprecated
public interface ClientDataRestService {

    /**
     * clientName fills {client} and is URL-encoded; a null value throws before any request is
     * made.
     */
    @POST("v1/customer-client-data/{client}")
    Call<ClientData> createClientData(@Path("client") String clientName, @Body ClientData clientData);
}
