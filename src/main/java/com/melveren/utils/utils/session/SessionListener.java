/*
 * Callbacks from the session countdown: each tick, the last 30 seconds, and expiry.
 */
package com.melveren.utils.utils.session;

import android.content.Context;

public interface SessionListener {

    void onTickerTick(Context mContext, long timeLeft);

    void onSessionTimeOver(Context mContext);

    void onSessionTimeAboutToEnd(Context mContext, long timeLeft);
}
