/*
 * Turns the device's SIM state into a yes/no answer about whether a card is in the slot. A locked
 * card still counts as present, and an unreadable state counts as absent.
 */
package com.melveren.codelong;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SIMUtils{
    public boolean isSimPresent(Context context) {
        int state = TelephonyManager.SIM_STATE_UNKNOWN;
        // If the telephony service is unavailable, state stays SIM_STATE_UNKNOWN and the method
        // falls through to false.
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            state = tm.getSimState();
        }

        switch (state) {
            case TelephonyManager.SIM_STATE_ABSENT:
                return false;
            case TelephonyManager.SIM_STATE_READY:
            // The network-locked, PIN-required and PUK-required states mean a card is inserted but
            // not usable yet. They still return true, the same as READY.
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                return true;
            case TelephonyManager.SIM_STATE_UNKNOWN:
            // Any state not listed above, for example a newer platform state, lands here and
            // returns false.
            default:
                return false;
        }
    }
}
