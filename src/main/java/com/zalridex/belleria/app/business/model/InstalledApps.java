package com.zalridex.belleria.app.business.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.common.util.AdvertisingIdHelper;
import com.zalridex.belleria.app.common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Only data, deviceId and customerExternalId are serialized. The app list itself is transient and
 * reaches the JSON only inside data.
 */
public class InstalledApps implements Entity {

    private static final String INSTALLED_APPS_KEY = "installedApps";
    private static final String DEVICE_ID_KEY = "deviceId";

    private transient List<InstalledApplication> installedApps;
    private String data;
    private String deviceId;
    private String customerExternalId;

    public InstalledApps(Context context) {
        customerExternalId = MTApplication.getInstance().getPreferences().getCustomerId();
        deviceId = AdvertisingIdHelper.getDeviceId(context);

        List<ApplicationInfo> installedApps = AppUtils.getInstalledApplications(context);
        this.installedApps = new ArrayList<>();
        for (ApplicationInfo installedApp : installedApps) {
            InstalledApplication installedApplication = new InstalledApplication(context
                    .getPackageManager(), installedApp);
            // Apps whose details could not be read are left out of the list.
            if (!installedApplication.isError()) {
                this.installedApps.add(installedApplication);
            }
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(DEVICE_ID_KEY, AdvertisingIdHelper.getDeviceId(context));
            // The list goes in as produced by AppUtils.toGsonJson, so data nests it under
            // installedApps next to deviceId.
            jsonObject.put(INSTALLED_APPS_KEY, AppUtils.toGsonJson(this.installedApps));
            data = jsonObject.toString();
        } catch (Exception e) {
            Crashlytics.logException(e);
            // On any failure the exception is logged and data becomes an empty string.
            data = "";
        }
    }
}
