/*
 * Singleton that starts the session countdown, sizing its length from touchTime and replacing any
 * timer it already holds.
 */
package com.melveren.utils.utils.session;

import android.app.Activity;

public class SessionHelper {

    public static SessionHelper instance = null;

    public long touchTime;

    public SessionValidateTimer validateTimer;

    public static SessionHelper getInstance() {
        if (instance == null) {
            instance = new SessionHelper();
        }
        return instance;
    }

    public SessionValidateTimer extendSession(Activity cntx) {
        if (validateTimer == null) {
            // Example: touchTime 60000 gives 180000 - 60000 + 30000 = 150000 ms, while touchTime 0
            // gives 180000 ms with no extra 30000.
            long ttl = 180000 - getTouchTime();
            if (getTouchTime() > 0) {
                ttl += (30000);
            }

            this.validateTimer = SessionValidateTimer.newInstance(ttl);
            validateTimer.setActivity(cntx);
            this.validateTimer.start();
        } else {
            // Cancels the old timer, then recurses with the field null, so the first branch builds
            // a fresh timer.
            validateTimer.cancel();
            validateTimer = null;
            extendSession(cntx);
        }
        return validateTimer;
    }

    public long getTouchTime() {
        return touchTime;
    }

    public void setTouchTime(long touchTime) {
        this.touchTime = touchTime;
    }
}
