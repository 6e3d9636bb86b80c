/*
 * Application class that sets up analytics, logging, crash reporting and a Flutter engine at
 * start, and tracks the activity lifecycle for pin lock, session timing and screen usage logging.
 * onCreate does quick setup on the main thread, registers itself for activity callbacks and on the
 * default EventBus, then hands appInitialization to a single background thread. The lifecycle
 * callbacks keep shared state: the current activity, the last resumed activity's name, a
 * started-activity count and a foreground flag. A static instance set in the constructor lets
 * other code reach preferences and partner data.
 */
package com.zalridex.belleria.app.application;

import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.local.provider.LocalDataSource;
import com.belleria.models.session.LogoutObserver;
import com.belleria.models.state.api.AppLogoutEvent;
import com.belleria.qualification.landing.QualLandingActivity;
import com.belleria.remote.interceptors.AppIdentityInterceptor;
import com.belleria.remote.interceptors.UserLocationInterceptor;
import com.belleria.remote.logout.AuthenticationListener;
import com.belleria.remote.oauth.OAuthDataSource;
import com.zalridex.belleria.app.features.postaip.PostAipActivity;
import com.zalridex.belleria.app.features.postaip.cmlegacy.CMDashboardActivity;
import com.zalridex.belleria.app.features.qual.DashboardActivity;
import com.zalridex.belleria.app.features.rblrevamp.activity.PostQualActivity;
import com.zalridex.belleria.app.flutter.FlutterManager;
import com.zalridex.belleria.app.flutter.FlutterPluginActivity;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.utils.PartnerBankUtils;
import com.zalridex.belleria.app.manager.AppLaunchManager;
import com.zalridex.belleria.app.manager.FusedLocationManager;
import com.zalridex.belleria.app.manager.UserSessionProvider;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.utils.FileUtils;
import com.zalridex.belleria.app.utils.IdentityUtils;
import com.zalridex.belleria.app.utils.NetworkUtils;
import com.melveren.utils.MyCardApplication;

import dagger.Lazy;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as its own activity lifecycle callback and as the WorkManager configuration provider.
 */
public class MTApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, Configuration.Provider {

    public static final String CLIENT_ID = "money-tap-android-app";
    public static final int PATH_GRAPH_VERSION_CC_SCORECARD = 17;
    /**
     * These public fields are written by MTApplication_MembersInjector during
     * Hilt_BelleRiaApplication.onCreate, before this class's onCreate body runs.
     */
    @Inject
    public AuthenticationListener authenticationListener;
    @Inject
    public LocalDataSource localDataSource;
    @Inject
    public Lazy<LocalDataSource> localDataSourceLazy;
    @Inject
    public Lazy<OAuthDataSource> oAuthDataSourceLazy;

    @Inject
    public UserSessionProvider userSessionProvider;
    /**
     * Assigned only in appInitialization on the background thread, so getPreferences returns null
     * until that step has run.
     */
    private MTPreferencesManager mPreferencesManager;
    /**
     * Set in the constructor, so getInstance returns the application as soon as it has been
     * constructed.
     */
    private static MTApplication sInstance;

    /**
     * Local class name of the last resumed activity; reset to empty when any activity is
     * destroyed, not only the one it names.
     */
    private String mActivityName;
    /**
     * Count of activities started but not yet stopped; zero means no activity is visible.
     */
    private int mActivityStackDepth;
    /**
     * Updated on create, start and resume and never cleared, so it can still hold an activity that
     * has finished.
     */
    private Activity currentActivity;
    /**
     * Cleared only by onTrimMemory with UI_HIDDEN and set again on the next resume, so the
     * foreground event is logged once per return.
     */
    private boolean isAppInForeground = false;

    static {
        // allow vector drawables to be loaded from resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public MTApplication() {
        sInstance = this;
    }

    public static MTApplication getInstance() {
        return sInstance;
    }

    /**
     * Enables collection first, then copies customer id and email from preferences, so
     * mPreferencesManager must already be set.
     */
    private void initCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        updateCrashlyticsUserParams();
    }

    /**
     * Runs from appInitialization and from every logUsageEvent, so EventLogger.init is repeated on
     * each screen log; both interceptors read localDataSource, which must be injected first.
     */
    private void initializeEvently() {
        final String configFile = FileUtils.getServerUrlConfigFile(this);
        EventLogger.init(this, configFile, new AppIdentityInterceptor(this, localDataSource), new UserLocationInterceptor(localDataSource));
    }

    /**
     * Root screens are the dashboards, qualification landing, pin lock, post-qual and Flutter host
     * activities; the pause, stop and resume handlers treat them differently from inner screens.
     */
    private boolean isRootActivity(Activity activity) {
        return activity instanceof DashboardActivity ||
                activity instanceof CMDashboardActivity ||
                activity instanceof PostAipActivity ||
                activity instanceof QualLandingActivity ||
                activity instanceof PinLockActivity ||
                activity instanceof PostQualActivity ||
                activity instanceof FlutterPluginActivity;
    }

    /**
     * Builds a SCREEN_STATUS event holding the name, the current time as text and the network
     * details; any failure, JSON errors included, is printed and the event is dropped.
     */
    private void logUsageEvent(String className) {
        try {
            initializeEvently();
            String networkState = NetworkUtils.getNetworkDetails(this);

            JSONObject screenDetailsObj = new JSONObject();
            screenDetailsObj.put("name", className);
            screenDetailsObj.put("time", new Date().toString());
            screenDetailsObj.put("network", networkState);
            EventLogger.logEvent("SCREEN_STATUS", screenDetailsObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends stored user actions as one user_action_flow event under the key array, then clears
     * them; for example actions a and b are sent as {"array":["a","b"]}. A null or empty list
     * sends and clears nothing, and a JSONException leaves the stored actions in place.
     */
    private void logUserActionSequence() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            List<String> actions = MTPreferencesManager.getInstance(this).getUserActionsList();
            if (actions != null && !actions.isEmpty()) {
                for (String s : actions) {
                    jsonArray.put(s);
                }
                if (jsonArray.length() > 0) {
                    jsonObject.put("array", jsonArray);
                    EventLogger.logEventNow("user_action_flow", jsonObject);
                    MTPreferencesManager.getInstance(this).clearUserActions();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads preferences through getInstance, so it needs appInitialization to have set them; empty
     * customer id or email values are skipped and leave earlier Crashlytics values as they were.
     */
    public static void updateCrashlyticsUserParams() {
        if (!TextUtils.isEmpty(getInstance().getPreferences().getCustomerId()))
            FirebaseCrashlytics.getInstance().setCustomKey("CUSTOMER_ID", getInstance().getPreferences().getCustomerId());
        if (!TextUtils.isEmpty(getInstance().getPreferences().getEmailId()))
            FirebaseCrashlytics.getInstance().setUserId(getInstance().getPreferences().getEmailId());

    }

    /**
     * Runs on the single background thread started in onCreate. Preferences are set first because
     * initCrashlytics reads them through getPreferences. Activity callbacks are registered in
     * onCreate, so they may arrive before this finishes.
     */
    public void appInitialization() {
        mPreferencesManager = MTPreferencesManager.getInstance(this);
        initializeRblSdk();
        initializeEvently();
        initCrashlytics();
        ConfigurationManager.getInstance().getMediaListConfig();
        logUsageEvent(MTApplication.class.getSimpleName());
        // Uploads queued events after the startup usage event has been logged.
        EventLogger.syncAll();
        AppLaunchManager.getInstance().recordAppLaunch();
        IdentityUtils.refreshAdvertisingId(this);
    }


    /**
     * Delivered by the default EventBus registered in onCreate. Returns at once if already logged
     * out; otherwise logs out and, on success, finishes whatever activity currentActivity holds at
     * that moment.
     */
    @Subscribe
    public void appLogoutEventListener(AppLogoutEvent appLogoutEvent) {
        Boolean isLoggedOut = userSessionProvider.isLoggedOut();
        Timber.i("appLogoutEventListener:isLoggedOut:%s currentActivity:%s", isLoggedOut, currentActivity);
        if (isLoggedOut) return;
        userSessionProvider.logout(this, new LogoutObserver() {
            @Override
            public void willLogout() {
            }

            @Override
            public void didLogout() {
                Timber.i("user:didLogout");
                currentActivity.finish();
            }

            @Override
            public void onLogoutError() {
            }
        });
    }

    /**
     * Never returns null: empty before the first resume and after any activity is destroyed.
     */
    public String getActivityName() {
        return mActivityName == null ? "" : mActivityName;
    }

    public int getActivityStackDepth() {
        return mActivityStackDepth;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Location getCurrentLocation() {
        return FusedLocationManager.getInstance(this).getCurrentLocation();
    }

    /**
     * Returns null when no partner is set; otherwise maps the stored approved partner code to a
     * partner.
     */
    public BelleRiaPartner getPartnerBank() {
        return PartnerBankUtils.isPartnerSet() ?
                BelleRiaPartner.forPartnerCode(getInstance().getPreferences().getApprovedPartner()) : null;
    }

    public MTPreferencesManager getPreferences() {
        return mPreferencesManager;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setMinimumLoggingLevel(4)
                .build();
    }

    /**
     * Starts the card SDK with this application; called from appInitialization on the background
     * thread.
     */
    public void initializeRblSdk() {
        MyCardApplication.getInstance().onCreate(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityName = "";
    }

    /**
     * Pausing a non-root screen turns the pin lock trigger off in both the native manager and
     * Flutter, so moving between inner screens does not lock; pausing a root screen leaves the
     * trigger unchanged.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        Boolean isRoot = isRootActivity(activity);
        if (!isRoot) {
            PinLockManager.getInstance().setPinLockTrigger(false, false);
            FlutterManager.INSTANCE.getNativeToFlutterInterface().pinLockTrigger(this, false);
        }
    }

    /**
     * Logs a foreground event only on the first resume after UI_HIDDEN, then a screen event with
     * the activity's local class name; a root screen resumed while logged in also counts as an app
     * resume.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        if (!isAppInForeground) {
            isAppInForeground = true;
            logUsageEvent(MTApplication.class.getSimpleName() + "#Foreground");
        }
        mActivityName = activity.getLocalClassName();
        logUsageEvent(getActivityName());

        if (isRootActivity(activity) && userSessionProvider.isLoggedIn()) {
            AnalyticsManager.trackAppResume();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Session timing starts only when the first started activity, taking the count from 0 to 1, is
     * a root screen.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        if (mActivityStackDepth == 0) {
            if (isRootActivity(activity)) {
                AnalyticsManager.startSessionDurationTracking();
            }
        }
        mActivityStackDepth++;
    }


    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going negative if a stop arrives without a matching
        // start.
        if (mActivityStackDepth > 0)
            mActivityStackDepth--;

        // the last started activity went to the background
        if (mActivityStackDepth == 0) {

            // When the last visible activity stops, Flutter arms the pin lock only if that
            // activity is a root screen. Example: start Dashboard (count 1), start an inner screen
            // (2), stop Dashboard (1), stop the inner screen (0), so the trigger is false and
            // session timing keeps running.
            Boolean isRoot = isRootActivity(activity);
            FlutterManager.INSTANCE.getNativeToFlutterInterface().pinLockTrigger(this, isRoot);
            if (isRootActivity(activity)) {
                AnalyticsManager.stopSessionDurationTracking();
                EventLogger.syncAll();
                AnalyticsManager.flushEvents();
            }

        }

    }

    /**
     * Lifecycle callbacks are registered before the background init is queued, so callbacks can
     * run while preferences are still null; the EventBus registration is what makes
     * appLogoutEventListener receive events.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // stop StrictMode from failing on file:// URIs shared with other apps
            try {
                // Called by reflection because this StrictMode method is not part of the public
                // API; any failure is printed and startup continues.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        AnalyticsManager.init(this);
        FlutterManager flutterManager = FlutterManager.INSTANCE;
        flutterManager.initFlutterEngine(this);
        flutterManager.getNativeToFlutterInterface();
        registerActivityLifecycleCallbacks(this);
        // One worker thread runs appInitialization's steps in order, off the main thread.
        Executor singleThreadExecutor = Executors.newSingleThreadExecutor();
        singleThreadExecutor.execute(this::appInitialization);
        // Installs this builder's bus as the default and registers for AppLogoutEvent; EventBus
        // throws if a default bus has already been installed.
        EventBus.builder().logNoSubscriberMessages(false).installDefaultEventBus().register(this);
        // Arms the Flutter pin lock at cold start.
        flutterManager.getNativeToFlutterInterface().pinLockTrigger(this, true);


    }

    /**
     * TRIM_MEMORY_UI_HIDDEN signals that all of the app's UI has left the screen; that case marks
     * the app as in the background, logs it and sends the stored user actions. Other levels reach
     * only the superclass.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Determine which lifecycle or system event was raised.
        switch (level) {
            case TRIM_MEMORY_UI_HIDDEN:
                isAppInForeground = false;
                logUsageEvent(MTApplication.class.getSimpleName() + "#Background");
                logUserActionSequence();
                break;
        }
    }
}
