/*
 * Sends passcode fetch, create, update and delete requests through PasscodeApi. Each call builds
 * the service via ApiClient, which throws until ApiClient.init has run. It then enqueues the call,
 * so the result reaches the caller's callback asynchronously through BaseApiCall's
 * ResponseCallback.
 */
package com.zalridex.belleria.app.business.service;

import android.content.Context;

import com.zalridex.common.framework.callback.ResultCallback;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.business.api.PasscodeApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.Passcode;
import com.zalridex.belleria.app.common.api.BaseApiCall;

public class PasscodeRepository extends BaseApiCall<Passcode> {
    /**
     * Read once from preferences when the repository is constructed.
     */
    private String customerId;

    public PasscodeRepository(Context context) {
        super(context);
        this.customerId = MTApplication.getInstance().getPreferences().getCustomerId();
    }

    public void fetchPasscode(ResultCallback callback) {
        ApiClient.createService(PasscodeApi.class).fetchPasscode()
                .enqueue(new ResponseCallback<>(callback));
    }

    public void createPasscode(Passcode passcode, ResultCallback callback) {
        ApiClient.createService(PasscodeApi.class).createPasscode(passcode)
                .enqueue(new ResponseCallback<>(callback));
    }

    public void updatePasscode(Passcode passcode, ResultCallback callback) {
        ApiClient.createService(PasscodeApi.class).updatePasscode(passcode)
                .enqueue(new ResponseCallback<>(callback));
    }

    public void deletePasscode(ResultCallback callback) {
        ApiClient.createService(PasscodeApi.class).deletePasscode()
                .enqueue(new ResponseCallback<>(callback));
    }
}
