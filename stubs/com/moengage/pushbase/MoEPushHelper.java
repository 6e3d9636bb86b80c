// Stand-in for MoEngage's MoEPushHelper (com.moengage.pushbase), which no registry serves: it
// tells MoEngage's push payloads, which carry "push_from": "moengage", from the app's own.
package com.moengage.pushbase;

import java.util.Map;

public class MoEPushHelper {

    private static MoEPushHelper instance;

    private MoEPushHelper() {
    }

    public static synchronized MoEPushHelper getInstance() {
        if (instance == null) {
            instance = new MoEPushHelper();
        }
        return instance;
    }

    public boolean isFromMoEngagePlatform(Map<String, String> payload) {
        return payload != null && "moengage".equals(payload.get("push_from"));
    }
}
