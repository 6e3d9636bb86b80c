/*
 * Builds an InstalledAppsRequest from the apps that AppUtils.getInstalledApps reports for the
 * context. Each ApplicationInfo is wrapped in an InstalledApplication. Wrappers whose isError() is
 * true are dropped entirely. The rest are counted, and only those without the system flag go into
 * the list. Each call replaces the list, which is also kept in the transient installedApps field.
 */
package com.zalridex.belleria.app.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class InstalledApps implements DomainModel {

    /**
     * Passed to AppUtils and used to get the PackageManager handed to each InstalledApplication.
     */
    private Context mContext;
    private transient List<InstalledApplication> installedApps;

    public InstalledApps(Context context) {
        this.mContext = context;
    }

    public InstalledAppsRequest getInstalledApps() {
        InstalledAppsRequest installedApps = new InstalledAppsRequest();
        PackageManager manager = mContext.getPackageManager();
        List<ApplicationInfo> appList = AppUtils.getInstalledApps(mContext);
        int totalApps = 0;
        String finalStringData;
        this.installedApps = new ArrayList<>();
        for (ApplicationInfo applicationInfo : appList) {
            InstalledApplication installedAppInfo = new InstalledApplication(manager, applicationInfo);
            if (!(installedAppInfo.isError())) {
                totalApps++;
                // System apps have already raised totalApps by this point. With 10 readable apps
                // of which 4 are system, the request carries 6 entries and a total of 10.
                if (((applicationInfo.flags) & (ApplicationInfo.FLAG_SYSTEM)) != 0) {
                    continue;
                }
                this.installedApps.add(installedAppInfo);
            }
        }
        finalStringData = new Gson().toJson(this.installedApps);
        installedApps.setAppPlatform("Android");
        installedApps.setInstalledApps(this.installedApps);
        installedApps.setTotalAppCount(totalApps);
        return installedApps;
    }
}
