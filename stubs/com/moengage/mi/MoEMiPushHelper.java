// Stand-in for MoEngage's MoEMiPushHelper (com.moengage.mi), which no registry serves. Xiaomi push
// works only on Xiaomi devices; the token handed to it goes nowhere, since there is no MoEngage
// server here.
package com.moengage.mi;

import android.content.Context;
import android.os.Build;

public class MoEMiPushHelper {

    private static MoEMiPushHelper instance;

    private MoEMiPushHelper() {
    }

    public static synchronized MoEMiPushHelper getInstance() {
        if (instance == null) {
            instance = new MoEMiPushHelper();
        }
        return instance;
    }

    public boolean isMiUiDevice() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void passPushToken(Context context, String token) {
    }
}
