// Stand-in for Xiaomi's GetApps install-referrer listener (com.miui.referrer), which no registry
// serves. AppsFlyer uses the Xiaomi referrer only when its client class is present, which it is
// not here; its listener type has to exist for the JVM to load AppsFlyer's referrer code.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {

    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
