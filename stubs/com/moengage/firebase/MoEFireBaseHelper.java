// Stand-in for MoEngage's MoEFireBaseHelper (com.moengage.firebase), which no registry serves.
// There is no MoEngage server here: push tokens and payloads handed to it go nowhere and no
// MoEngage notification is shown.
package com.moengage.firebase;

import android.content.Context;

import java.util.Map;

public class MoEFireBaseHelper {

    private static MoEFireBaseHelper instance;

    private MoEFireBaseHelper() {
    }

    public static synchronized MoEFireBaseHelper getInstance() {
        if (instance == null) {
            instance = new MoEFireBaseHelper();
        }
        return instance;
    }

    public void passPushPayload(Context context, Map<String, String> payload) {
    }

    public void passPushToken(Context context, String token) {
    }
}
