/*
 * Keeps the app launch count in memory, loaded once from preferences when the singleton is
 * created. recordAppLaunch increments the count, saves it, posts an AppLaunchNotificationEvent
 * with the new count on the default EventBus, and then clears the per-URL authentication failure
 * counts held by ApiManager.
 */
package com.zalridex.belleria.app.manager;

import com.zalridex.belleria.app.application.MTApplication;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class AppLaunchManager {

    private static AppLaunchManager sInstance;

    private int mLaunchCount;

    private AppLaunchManager() {
        mLaunchCount = MTApplication.getInstance().getPreferences().getAppLaunchCount();
    }

    public static AppLaunchManager getInstance() {
        if (sInstance == null) {
            sInstance = new AppLaunchManager();
        }

        return sInstance;
    }

    private void onAppLaunch() {
        ApiManager.resetApiAuthenticationFailureCountLimit();
    }

    public int getLaunchCount() {
        return mLaunchCount;
    }

    public boolean isFirstLaunch() {
        return mLaunchCount == 1;
    }

    /**
     * True when the count is a multiple of n; for example, n = 3 gives true at launches 3, 6 and
     * 9.
     */
    public boolean isNthLaunch(int n) {
        return mLaunchCount % n == 0;
    }

    public void recordAppLaunch() {
        mLaunchCount++;

        MTApplication.getInstance().getPreferences().setAppLaunchCount(mLaunchCount);

        EventBus.getDefault().post(new AppLaunchNotificationEvent(mLaunchCount));

        // Runs after the save and the event post, so the failure counts are cleared on every
        // recorded launch.
        onAppLaunch();
    }

    /**
     * Carries the launch count as it was just after the increment that posted it.
     */
    public static class AppLaunchNotificationEvent implements Serializable {

        private int mLaunchCount;

        public AppLaunchNotificationEvent(int launchCount) {
            mLaunchCount = launchCount;
        }

        public int getLaunchCount() {
            return mLaunchCount;
        }
    }
}
