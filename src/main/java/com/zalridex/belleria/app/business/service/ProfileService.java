/*
 * Sends a profile update through the profile API and passes the response to the given callback
 * through ResponseCallback.
 */
package com.zalridex.belleria.app.business.service;

import android.content.Context;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.belleria.app.business.api.ProfileApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.common.api.BaseApiCall;

public class ProfileService extends BaseApiCall<MTProfile> {

    public ProfileService(Context context) {
        super(context);
    }

    /**
     * The request is asynchronous; this method returns before the callback runs.
     */
    public void updateProfile(MTProfile mtProfile, EntityCallback entityCallback) {
        ApiClient.createService(ProfileApi.class).updateProfile(mtProfile)
                .enqueue(new ResponseCallback<>(entityCallback));
    }
}
