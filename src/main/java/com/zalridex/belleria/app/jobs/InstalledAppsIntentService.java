package com.zalridex.belleria.app.jobs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.app.JobIntentService;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.api.service.RestService;
import com.zalridex.belleria.app.model.InstalledApplication;
import com.zalridex.belleria.app.model.InstalledAppsRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the list of the apps installed on the phone (name, package, version, install times) to
 * the backend, as the qualification asks after sign-in and re-application.
 */
public class InstalledAppsIntentService extends JobIntentService {

    private static final int JOB_ID = 1006;

    public static void startAppListSyncService(Context context) {
        if (context == null) {
            return;
        }
        JobIntentService.enqueueWork(context, InstalledAppsIntentService.class, JOB_ID, new Intent());
    }

    @Override
    public void onHandleWork(Intent intent) {
        PackageManager packageManager = getPackageManager();
        List<InstalledApplication> installedApps = new ArrayList<>();
        for (ApplicationInfo applicationInfo : packageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
            installedApps.add(new InstalledApplication(packageManager, applicationInfo));
        }
        InstalledAppsRequest request = new InstalledAppsRequest();
        request.setInstalledApps(installedApps);
        request.setTotalAppCount(installedApps.size());
        request.setAppPlatform("android");
        new RestService(this).saveInstalledApps(request, new DomainCallback() {
            @Override
            public void onSuccess(DomainModel model) {
            }

            @Override
            public void onFailure(DomainErrors errors) {
                // sent again at the next sign-in
            }
        });
    }
}
