/*
 * Payload filled by InstalledApps, with setters only: the list of non-system apps, a count that
 * also includes system apps, and the platform label.
 */
package com.zalridex.belleria.app.model;

import java.util.List;

public class InstalledAppsRequest {
    private List<InstalledApplication> installedApps;
    private int totalAppCount;
    private String appPlatform;

    public void setAppPlatform(String appPlatform) {
        this.appPlatform = appPlatform;
    }

    public void setInstalledApps(List<InstalledApplication> installedApps) {
        this.installedApps = installedApps;
    }

    public void setTotalAppCount(int totalAppCount) {
        this.totalAppCount = totalAppCount;
    }
}
