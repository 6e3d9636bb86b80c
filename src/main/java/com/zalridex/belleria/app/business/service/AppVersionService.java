package com.zalridex.belleria.app.business.service;

import android.content.Context;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.belleria.app.BuildConfig;
import com.zalridex.belleria.app.api.rest.legacy.ConfigRestService;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.common.api.BaseApiCall;
import com.zalridex.belleria.app.model.ServerSupportStatus;
import com.zalridex.belleria.app.utils.IdentityUtils;

public class AppVersionService extends BaseApiCall<ServerSupportStatus> {

    public AppVersionService(Context context) {
        super(context);
    }

    /**
     * Asks whether the backend still serves this app version; the reply is a ServerSupportStatus.
     */
    public void checkAppVersion(EntityCallback callback) {
        ApiClient.createService(ConfigRestService.class)
                .getServerSupportStatus(BuildConfig.VERSION_NAME, IdentityUtils.getDeviceId(getContext()))
                .enqueue(new ResponseCallback<>(callback));
    }
}
