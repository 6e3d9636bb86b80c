package com.zalridex.belleria.app.business.service;

import android.content.Context;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.business.api.ClientDataApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.ClientData;
import com.zalridex.belleria.app.common.api.BaseApiCall;

public class ClientDataService extends BaseApiCall<ClientData> {

    public ClientDataService(Context context) {
        super(context);
    }

    /**
     * Stores the client data on the backend under this app's client id; the reply is the stored
     * ClientData.
     */
    public void submitClientData(ClientData clientData, EntityCallback callback) {
        ApiClient.createService(ClientDataApi.class).submitClientData(MTApplication.CLIENT_ID, clientData)
                .enqueue(new ResponseCallback<>(callback));
    }
}
