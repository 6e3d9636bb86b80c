/*
 * Carries the one key that AppFlyerTracker.initialize hands to AppsFlyerLib.init; it is set only
 * by the constructor.
 */
package com.belleria.analytics.appflyer;

import com.belleria.analytics.core.ConfigProvider;

public class AppFlyerConfig extends ConfigProvider {

    private String appflyerKey;


    public AppFlyerConfig(String appflyerKey) {
       this.appflyerKey = appflyerKey;
    }

    public String getAppflyerKey() {
        return appflyerKey;
    }
}
