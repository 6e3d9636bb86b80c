package com.zalridex.belleria.app.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.ClientData;
import com.zalridex.belleria.app.business.service.ClientDataService;
import com.zalridex.belleria.app.common.util.ResponseErrors;

/**
 * Sends the stored client data to the backend and stores what the backend saved, as the last
 * synced copy too.
 */
public class ClientDataIntentService extends JobIntentService {

    private static final int JOB_ID = 1010;

    public static void sync(Context context) {
        JobIntentService.enqueueWork(context, ClientDataIntentService.class, JOB_ID, new Intent());
    }

    @Override
    protected void onHandleWork(Intent intent) {
        ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();
        if (clientData == null) {
            return;
        }
        new ClientDataService(this).submitClientData(clientData, new EntityCallback() {
            @Override
            public void onSuccess(Entity response) {
                if (ResponseErrors.checkResponseClass(response, ClientData.class)) {
                    ClientData savedData = (ClientData) response;
                    MTApplication.getInstance().getPreferences().setClientData(savedData);
                    MTApplication.getInstance().getPreferences().setClientDataLastSynced(savedData);
                }
            }

            @Override
            public void onFailure(Failure failure) {
            }
        });
    }
}
