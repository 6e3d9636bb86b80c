package com.zalridex.belleria.app.business.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Serialized under the short keys pn, an, vc, it and ut; changing those strings changes the JSON.
 */
public class InstalledApplication {

    @SerializedName(value = "pn")
    private String packageName;

    @SerializedName(value = "an")
    private String appName;

    @SerializedName("vc")
    private int versionCode;

    @SerializedName("it")
    private long firstInstallTime;

    @SerializedName("ut")
    private long lastUpdateTime;
    /**
     * Transient, so it never appears in the serialized output.
     */
    private transient boolean error;

    public InstalledApplication(PackageManager mgr, ApplicationInfo applicationInfo) {
        try {
            this.packageName = applicationInfo.packageName;
            CharSequence label = applicationInfo.loadLabel(mgr);
            // An empty label becomes null rather than "".
            this.appName = TextUtils.isEmpty(label) ? null : label.toString();

            PackageInfo packageInfo = mgr.getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
            firstInstallTime = packageInfo.firstInstallTime;
            lastUpdateTime = packageInfo.lastUpdateTime;
        } catch (Exception e) {
            error = true;
        }
    }

    public boolean isError() {
        return error;
    }
}
