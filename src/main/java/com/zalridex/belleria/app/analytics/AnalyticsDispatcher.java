/*
 * Fans analytics calls out to groups of AnalyticsTracker instances, held as one process-wide
 * singleton. The constructor builds named tracker arrays, and callers choose which array to pass
 * as the varargs of each method. Every dispatch method returns early on a null array and calls
 * only trackers whose isEnabled() is true, so a tracker can be switched off without changing
 * callers. trackEvent and trackEventOnce also drop empty or "disabled"-prefixed names.
 * trackEventOnce records sent names in the app preferences so each name goes out once.
 */
package com.zalridex.belleria.app.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.zalridex.belleria.app.MTApplication;

import java.util.Map;

public class AnalyticsDispatcher {

    /**
     * Created on the first getInstance call. Later calls return it and ignore their context and
     * params.
     */
    private static AnalyticsDispatcher sInstance;

    public AnalyticsTracker[] allTrackers;
    public AnalyticsTracker[] eventTrackers;
    public AnalyticsTracker[] sessionTrackers;
    public AnalyticsTracker[] primaryTrackers;
    public AnalyticsTracker[] conversionTrackers;
    public AnalyticsTracker[] secondaryTrackers;
    public AnalyticsTracker[] appsFlyerTrackers;
    public AnalyticsTracker[] facebookTrackers;
    public AnalyticsTracker[] eventlyTrackers;

    /**
     * Synchronized so that two threads calling at the same moment cannot each build a dispatcher.
     */
    public static synchronized AnalyticsDispatcher getInstance(Context context, Map<String, Object> params) {
        if (sInstance == null) {
            sInstance = new AnalyticsDispatcher(context, params);
        }
        return sInstance;
    }

    private AnalyticsDispatcher(Context context, Map<String, Object> params) {
        // AppsFlyerTracker.getInstance returns one shared object, so the same AppsFlyer tracker
        // appears in every array that lists it. The arrays group trackers; they do not create
        // separate ones per group.
        allTrackers = new AnalyticsTracker[]{
                MoEngageAnalytics.getInstance(context, params),
                AppsFlyerTracker.getInstance(context, params),
                FacebookAnalytics.getInstance(context, params),
                EventlyAnalytics.getInstance(context, params),
        };
        // eventTrackers leaves out EventlyAnalytics. sessionTrackers includes it but leaves out
        // AppsFlyer and Facebook.
        eventTrackers = new AnalyticsTracker[]{
                MoEngageAnalytics.getInstance(context, params),
                AppsFlyerTracker.getInstance(context, params),
                FacebookAnalytics.getInstance(context, params),
        };
        sessionTrackers = new AnalyticsTracker[]{
                MoEngageAnalytics.getInstance(context, params),
                EventlyAnalytics.getInstance(context, params),
        };
        primaryTrackers = new AnalyticsTracker[]{
                MoEngageAnalytics.getInstance(context, params),
        };
        conversionTrackers = new AnalyticsTracker[]{
                AppsFlyerTracker.getInstance(context, params),
                FacebookAnalytics.getInstance(context, params),
        };
        secondaryTrackers = new AnalyticsTracker[]{
                MoEngageAnalytics.getInstance(context, params),
        };
        appsFlyerTrackers = new AnalyticsTracker[]{
                AppsFlyerTracker.getInstance(context, params),
        };
        facebookTrackers = new AnalyticsTracker[]{
                FacebookAnalytics.getInstance(context, params),
        };
        eventlyTrackers = new AnalyticsTracker[]{
                EventlyAnalytics.getInstance(context, params),
        };
    }

    /**
     * Case-insensitive prefix check: "DisabledSignup" and "disabled_otp" are dropped, while
     * "Signup" passes. Null and empty names are dropped as well.
     */
    private boolean isDisabled(String event) {
        return (TextUtils.isEmpty(event) || (event.toLowerCase().startsWith("Disabled".toLowerCase())));
    }

    /**
     * This method and the ones below it do not filter names through isDisabled; only trackEvent
     * and trackEventOnce do.
     */
    public void trackEventWithValue(String event, Object value, AnalyticsTracker... trackers) {
        if (trackers == null) return;
        for (final AnalyticsTracker tracker : trackers) {
            if (tracker.isEnabled()) {
                tracker.trackEventWithValue(event, value);
            }
        }
    }

    public void trackEventWithParams(String event, Map<String, Object> params, AnalyticsTracker... trackers) {
        if (trackers == null) return;
        for (final AnalyticsTracker tracker : trackers) {
            if (tracker.isEnabled()) {
                tracker.trackEventWithParams(event, params);
            }
        }
    }

    /**
     * The name check runs before the null-array check. Each enabled tracker receives trackEvent,
     * which BaseTracker routes to trackEventWithParams with null params.
     */
    public void trackEvent(String event, AnalyticsTracker... trackers) {
        if (isDisabled(event)) return;
        if (trackers == null) {
            return;
        }
        for (final AnalyticsTracker tracker : trackers) {
            if (tracker.isEnabled()) {
                tracker.trackEvent(event);
            }
        }
    }

    public void trackUserProperties(Map<String, Object> params, AnalyticsTracker... trackers) {
        if (trackers == null) return;
        for (final AnalyticsTracker tracker : trackers) {
            if (tracker.isEnabled()) {
                tracker.trackUserProperties(params);
            }
        }
    }

    public void startSession(AnalyticsTracker... trackers) {
        if (trackers == null) return;
        for (final AnalyticsTracker tracker : trackers) {
            if (tracker.isEnabled()) {
                tracker.startSession();
            }
        }
    }

    public void pauseSession(AnalyticsTracker... trackers) {
        if (trackers == null) return;
        for (final AnalyticsTracker tracker : trackers) {
            if (tracker.isEnabled()) {
                tracker.pauseSession();
            }
        }
    }

    public void resumeSession(AnalyticsTracker... trackers) {
        if (trackers == null) return;
        for (final AnalyticsTracker tracker : trackers) {
            if (tracker.isEnabled()) {
                tracker.resumeSession();
            }
        }
    }

    public void endSession(AnalyticsTracker... trackers) {
        if (trackers == null) return;
        for (final AnalyticsTracker tracker : trackers) {
            if (tracker.isEnabled()) {
                tracker.endSession();
            }
        }
    }

    /**
     * The preference lookup comes before dispatch, and the name is recorded only after the loop. A
     * null trackers array therefore returns without marking the name sent. A non-null array marks
     * it sent even when no tracker was enabled.
     */
    public void trackEventOnce(String event, AnalyticsTracker... trackers) {
        if (isDisabled(event)) return;
        if (MTApplication.getInstance().getPreferences().hasAnalyticsUniqueEventSent(event)) {
            return;
        }
        if (trackers == null) {
            return;
        }
        for (final AnalyticsTracker tracker : trackers) {
            if (tracker.isEnabled()) {
                tracker.trackEvent(event);
            }
        }
        MTApplication.getInstance().getPreferences().addAnalyticsUniqueEventSent(event);
    }

    /**
     * The setters follow the same pattern: a null array is a no-op and disabled trackers are
     * skipped. Each tracker decides what the value means; AppsFlyer, for example, does nothing for
     * setReferrer and setScreenName.
     */
    public void setUserId(String userId, AnalyticsTracker... trackers) {
        if (trackers == null) return;
        for (final AnalyticsTracker tracker : trackers) {
            if (tracker.isEnabled()) {
                tracker.setUserId(userId);
            }
        }
    }

    public void setScreenName(String screenName, AnalyticsTracker... trackers) {
        if (trackers == null) return;
        for (final AnalyticsTracker tracker : trackers) {
            if (tracker.isEnabled()) {
                tracker.setScreenName(screenName);
            }
        }
    }

    public void setUserProperty(String propertyName, AnalyticsTracker... trackers) {
        if (trackers == null) return;
        for (final AnalyticsTracker tracker : trackers) {
            if (tracker.isEnabled()) {
                tracker.setUserProperty(propertyName);
            }
        }
    }

    public void setReferrer(String propertyName, AnalyticsTracker... trackers) {
        if (trackers == null) return;
        for (final AnalyticsTracker tracker : trackers) {
            if (tracker.isEnabled()) {
                tracker.setReferrer(propertyName);
            }
        }
    }

    public void addTag(String tag, AnalyticsTracker... trackers) {
        if (trackers == null) return;
        for (final AnalyticsTracker tracker : trackers) {
            if (tracker.isEnabled()) {
                tracker.addTag(tag);
            }
        }
    }

    public void setPhone(String phone, AnalyticsTracker... trackers) {
        if (trackers == null) return;
        for (final AnalyticsTracker tracker : trackers) {
            if (tracker.isEnabled()) {
                tracker.setPhone(phone);
            }
        }
    }

}
