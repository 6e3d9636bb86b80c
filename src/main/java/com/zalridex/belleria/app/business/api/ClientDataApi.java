package com.zalridex.belleria.app.business.api;

import com.zalridex.belleria.app.business.model.ClientData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The app's own state of a customer (mode, locked screens, feedback), kept by the backend per client.
 */
public interface ClientDataApi {
    @POST("/v1/customer-client-data/{client}")
    Call<ClientData> submitClientData(@Path("client") String client, @Body ClientData clientData);
}
