package com.zalridex.belleria.app.notifications;

import android.content.Context;

import com.zalridex.belleria.app.api.service.legacy.DeviceInfoService;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;

/**
 * Handles the backend's request for the device's details (MSG_TYPE_DEVICEID_BACKGROUND_FETCH):
 * they are sent again on each poll until the backend has taken them.
 */
public class DeviceIdFetchMessageTask extends MessageTask {

    @Override
    public void onExecute(Context context, MessageModel msgModel) {
        if (MTPreferencesManager.getInstance(context).getDeviceInfoSynced()) {
            stopPolling(context, msgModel);
        } else {
            DeviceInfoService.getInstance().save(context);
        }
    }
}
