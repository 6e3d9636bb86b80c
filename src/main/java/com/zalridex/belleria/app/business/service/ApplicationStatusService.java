package com.zalridex.belleria.app.business.service;

import android.content.Context;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.business.api.ApplicationStatusApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.ApplicationStatus;
import com.zalridex.belleria.app.common.api.BaseApiCall;

public class ApplicationStatusService extends BaseApiCall<ApplicationStatus> {

    public ApplicationStatusService(Context context) {
        super(context);
    }

    /**
     * Fetches the application status of the stored customer. The model argument is not used.
     */
    public void submitApplicationStatus(ApplicationStatus model, EntityCallback callback) {
        String customerId = MTApplication.getInstance().getPreferences().getCustomerId();
        ApiClient.createService(ApplicationStatusApi.class).fetchApplicationStatus(customerId)
                .enqueue(new ResponseCallback<>(callback));
    }
}
