/*
 * Counts down the user session on Android's CountDownTimer with one-second ticks. One static
 * instance is kept, and newInstance cancels the previous timer before replacing it. Each tick
 * reports the milliseconds left to the SessionListener with the stored activity, and in the last
 * 30 seconds it also warns that the session is ending. When the countdown ends, it reports the
 * timeout.
 */
package com.melveren.utils.utils.session;

import android.app.Activity;
import android.os.CountDownTimer;

public class SessionValidateTimer extends CountDownTimer {

    public static SessionValidateTimer instance = null;
    public SessionListener sessionListener = null;

    public Activity activity;

    public SessionValidateTimer(long duration) {
        super(duration, 1000);
    }

    public static SessionValidateTimer getInstance() {
        if (instance == null) {
            // Default length is 180 * 1000 ms, three minutes, used only when no instance exists
            // yet.
            instance = new SessionValidateTimer(180 * 1000);
        }
        return instance;
    }

    public static SessionValidateTimer newInstance(long duration) {
        if (instance != null) {
            instance.cancel();
        }
        instance = null;
        instance = new SessionValidateTimer(duration);
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public SessionListener getSessionListener() {
        return sessionListener;
    }

    public void setSessionListener(SessionListener sessionListener) {
        this.sessionListener = sessionListener;
    }

    @Override
    public void onFinish() {
        if (sessionListener != null) {
            sessionListener.onSessionTimeOver(activity);
        }
        // Cleared after the timeout callback, so a restarted timer cannot report expiry again
        // through the same listener.
        sessionListener = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (sessionListener != null && activity != null) {
            sessionListener.onTickerTick(activity, millisUntilFinished);
            // From 30000 ms left downward, both callbacks fire on each tick, onTickerTick first.
            if (millisUntilFinished <= 30000) {
                sessionListener.onSessionTimeAboutToEnd(activity, millisUntilFinished);
            }
        } else {
            // With no listener or no activity the countdown stops itself, so both must be set
            // before the first tick; a cancelled timer never reaches onFinish.
            cancel();
        }
    }
}
