package com.zalridex.paymentgateway.utils;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalridex.paymentgateway.activity.DoubleBackExitActivity;

/**
 * Shared set-up of the gateway screens, and the local broadcast ("broadcast_payment_gateway",
 * extra "action_name") that tells the app what the user did on them.
 */
public final class PgActivityUtils {

    private PgActivityUtils() {
    }

    /**
     * A gateway screen is left only by pressing back twice, so one stray press does not abandon a
     * payment under way.
     */
    public static void setup(DoubleBackExitActivity activity) {
        activity.exitOnDoubleBack = true;
    }

    public static void sendAction(Context context, String actionName) {
        Intent intent = new Intent("broadcast_payment_gateway");
        intent.putExtra("action_name", actionName);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
