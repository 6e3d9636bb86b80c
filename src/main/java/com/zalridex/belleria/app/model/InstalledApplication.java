/*
 * Captures one installed package's name, label, version code, install and update times and
 * installer package from the PackageManager. The fields are serialized with Gson under the short
 * keys given by SerializedName. Any failure during the lookup is caught and recorded in a
 * transient error flag, which Gson leaves out of the output.
 */
package com.zalridex.belleria.app.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class InstalledApplication {

    @SerializedName("it")
    private long firstInstallTime;

    @SerializedName("ut")
    private long lastUpdateTime;

    @SerializedName("an")
    private String appName;

    @SerializedName("pn")
    private String packageName;

    @SerializedName("vc")
    private int versionCode;

    @SerializedName("sourcePackageName")
    private String sourcePackageName;


    private transient boolean error;

    public InstalledApplication(PackageManager packageManager, ApplicationInfo packageInfo) {
        // Any exception sets error, for example when getPackageInfo cannot find the package.
        // Fields assigned before the failure keep their values, and the rest stay at their
        // defaults.
        try {
            this.packageName = packageInfo.packageName;
            CharSequence applicationName = packageInfo.loadLabel(packageManager);
            // A null or empty label is stored as null rather than an empty string.
            this.appName = TextUtils.isEmpty(applicationName) ? null : applicationName.toString();
            PackageInfo pacInfo = packageManager.getPackageInfo(packageName, 0);

            this.versionCode = pacInfo.versionCode;
            this.firstInstallTime = pacInfo.firstInstallTime;
            this.lastUpdateTime = pacInfo.lastUpdateTime;
            this.sourcePackageName = packageManager.getInstallerPackageName(packageInfo.packageName);
        } catch (Exception e) {
            error = true;
        }
    }

    public boolean isError() {
        return error;
    }
}
