/*
 * Application-wide singleton that sets up preferences, the API client, crash reporting and
 * analytics at startup. It then serves as a shared access point for configuration held in caches
 * and repositories (app, partner bank, graph, media list) and for the partner choice stored in
 * preferences. It registers itself for activity lifecycle callbacks and counts started activities,
 * so analytics sessions start and end when a dashboard activity is the first started or the last
 * stopped. Graph version values are plain in-memory fields set by callers. Static getInstance can
 * build and start an instance on demand over the newer application class's context.
 */
package com.zalridex.belleria.app;

import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;
import com.zalridex.common.framework.graph.Graph;
import com.zalridex.common.framework.media.image.ImageLoader;
import com.zalridex.belleria.app.features.postaip.cmlegacy.CMDashboardActivity;
import com.zalridex.belleria.app.features.qual.DashboardActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.analytics.model.EventlyConfig;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.AppConfiguration;
import com.zalridex.belleria.app.business.model.MediaListConfig;
import com.zalridex.belleria.app.business.model.BelleRiaPartner;
import com.zalridex.belleria.app.business.model.PartnerBank;
import com.zalridex.belleria.app.business.model.PartnerBankConfiguration;
import com.zalridex.belleria.app.business.model.config.faq.FAQConfiguration;
import com.zalridex.belleria.app.business.service.AppConfigCache;
import com.zalridex.belleria.app.business.service.LocationService;
import com.zalridex.belleria.app.business.service.PartnerBankConfigRepository;
import com.zalridex.belleria.app.business.service.InteractiveGraphConfig;
import com.zalridex.belleria.app.common.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.common.util.AdvertisingIdHelper;
import com.zalridex.belleria.app.common.util.PartnerBankUtils;
import com.zalridex.belleria.app.common.util.UpdateCounter;
import com.zalridex.belleria.app.common.ui.view.kyc.DocumentConfigModel;
import com.zalridex.belleria.app.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Application class.
 */
public class MTApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    public enum GraphVersion {
        V1, V2, V3
    }

    public static final int PATH_GRAPH_VERSION_CC_SCORECARD = 17;

    public static final String FLAVOR_BELLERIA = "belleria";
    public static final String FLAVOR_RBL = "rbl";
    public static final String FLAVOR_SFL = "sfl";

    public static final String CLIENT_ID = "money-tap-android-app";

    /**
     * Set in the constructor, so it points at the most recently constructed instance, even before
     * onCreate has run.
     */
    private static MTApplication sInstance;

    private MTPreferencesManager mPreferencesManager;

    private String mActivityName;
    /**
     * Number of activities started and not yet stopped; onActivityStopped keeps it from going
     * below zero.
     */
    private int mActivityStackDepth;
    private int mGraphVersionCode;
    private int mPathGraphVersion;
    /**
     * Null until setGraphVersion is called; getGraphVersion then reports V2.
     */
    private GraphVersion mGraphVersion;

    static {
        // Runs once at class load, before any activity inflates layouts, so AppCompat can load
        // vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public MTApplication() {
        sInstance = this;
    }

    /**
     * The program runs as application.MTApplication; this older application is set up over it on
     * first use, on the same context, as its onCreate sets it up.
     */
    public static MTApplication getInstance() {
        // Runs only when this class has no instance but the newer application does. The
        // constructor call itself assigns sInstance, and onCreate then runs the same startup steps
        // as a system-created instance. If both instances are null, null is returned.
        if (sInstance == null && com.zalridex.belleria.app.application.MTApplication.getInstance() != null) {
            MTApplication application = new MTApplication();
            application.attachBaseContext(com.zalridex.belleria.app.application.MTApplication.getInstance());
            application.onCreate();
        }
        return sInstance;
    }

    private void initCrashlytics() {
        Crashlytics crashlytics = new Crashlytics();
        Fabric.with(this, crashlytics);
        // Called after Fabric.with, so the identifier and email go to an initialised Crashlytics;
        // it reads preferences, which onCreate sets up before this call.
        updateCrashlyticsUserParams();
    }

    // The right-hand value is the build flavor of this app.
    public static boolean isBelleRiaFlavor() {
        // Each flavor check compares its constant with the literal "belleria". Here both values
        // are "belleria", so this returns true, while the RBL and SFL checks compare "rbl" and
        // "sfl" and return false.
        return FLAVOR_BELLERIA.equals("belleria");
    }

    public static boolean isRblFlavor() {
        return FLAVOR_RBL.equals("belleria");
    }

    private boolean isRootActivity(Activity activity) {

        // Only the two dashboard activities count as roots for starting and ending analytics
        // sessions.
        return activity instanceof DashboardActivity || activity instanceof CMDashboardActivity;
    }

    public static boolean isSflFlavor() {
        return FLAVOR_SFL.equals("belleria");
    }

    public static void updateCrashlyticsUserParams() {
        // If a customer id is stored, set it as the Crashlytics user identifier.
        String userId = MTApplication.getInstance().getPreferences().getCustomerId();
        // Null or empty values are skipped, so Crashlytics is never given an empty identifier or
        // email.
        if (!TextUtils.isEmpty(userId)) {
            Crashlytics.setUserIdentifier(userId);
        }

        // If an email is stored, set it as the Crashlytics user email.
        String userEmail = MTApplication.getInstance().getPreferences().getEmailId();
        if (!TextUtils.isEmpty(userEmail)) {
            Crashlytics.setUserEmail(userEmail);
        }
    }

    public String getActivityName() {
        // Never returns null; before the first activity is created, or after any destroy, it
        // yields "".
        if (mActivityName != null) {
            return mActivityName;
        } else {
            return "";
        }
    }

    public int getActivityStackDepth() {
        return mActivityStackDepth;
    }

    public PartnerBankConfiguration getAllPartnerBanksConfiguration() {
        return (PartnerBankConfiguration) PartnerBankConfigRepository.getInstance().getData();
    }

    public AppConfiguration getAppConfiguration() {
        return AppConfigCache.getInstance().getData();
    }

    /**
     * Returns the {@link PartnerBank} configurations of the partners returned by
     * {@link #getApplicablePartnerBanks()} that have one.
     *
     * @return An empty list is returned if none of the applicable partner
     * banks have any configuration, non-empty otherwise.
     */
    public List<PartnerBank> getApplicablePartnerBankConfigurations() {
        List<PartnerBank> applicablePartnerBanks = new ArrayList<>();
        // Keeps the order of getApplicablePartnerBanks and drops partners whose configuration is
        // null.
        for (BelleRiaPartner partner : getApplicablePartnerBanks()) {
            PartnerBank config = partner.getConfiguration();
            if (config != null) {
                applicablePartnerBanks.add(config);
            }
        }
        return applicablePartnerBanks;
    }

    /**
     * Returns the {@link BelleRiaPartner}s matching the partner codes cached in
     * user preferences.
     *
     * @return An empty list is returned if the list of partner codes is not
     * cached in user preferences, or none of the available partner
     * banks are supported by the BelleRia app, non-empty otherwise.
     */
    public List<BelleRiaPartner> getApplicablePartnerBanks() {
        List<BelleRiaPartner> applicablePartnerBanks = new ArrayList<>();
        // Reads preferences through getInstance() rather than this, so it uses the registered
        // instance's preferences manager.
        List<String> availablePartnerCodes = MTApplication.getInstance().getPreferences().getAvailablePartnerCodes();
        if (availablePartnerCodes == null) {
            return applicablePartnerBanks;
        }
        // Codes with no matching partner are skipped. Repeated codes give repeated entries, since
        // nothing removes duplicates.
        for (String partnerCode : availablePartnerCodes) {
            BelleRiaPartner partnerBank = BelleRiaPartner.forPartnerCode(partnerCode);
            if (partnerBank != null) {
                applicablePartnerBanks.add(partnerBank);
            }
        }
        return applicablePartnerBanks;
    }

    public Location getCurrentLocation() {
        return LocationService.getInstance(this).getLastLocation();
    }

    public DocumentConfigModel getDocumentConfig() {
        AppConfiguration appConfiguration = MTApplication.getInstance().getAppConfiguration();
        if (appConfiguration == null) {
            return null;
        } else {
            return appConfiguration.getDocumentConfiguration();
        }
    }

    public FAQConfiguration getFAQConfiguration() {
        AppConfiguration appConfiguration = getAppConfiguration();
        if (appConfiguration != null) {
            return appConfiguration.getFaqConfig();
        }
        return null;
    }

    public int getGeoLocationSyncCountConfig() {
        AppConfiguration appConfiguration = getAppConfiguration();
        if (appConfiguration == null) {
            // Without a loaded app configuration the count falls back to 0, while the times list
            // below falls back to null, so callers must handle both.
            return 0;
        } else {
            return appConfiguration.getGeoLocationSyncCount();
        }
    }

    public List<Integer> getGeoLocationSyncTimesConfig() {
        AppConfiguration appConfiguration = getAppConfiguration();
        if (appConfiguration == null) {
            return null;
        } else {
            return appConfiguration.getGeoLocationSyncTimes();
        }
    }

    public Graph getGraph() {
        return (Graph) InteractiveGraphConfig.getInstance().getData();
    }

    public GraphVersion getGraphVersion() {
        if (mGraphVersion == null) {
            // V2 is the default until setGraphVersion is called; passing null to the setter brings
            // this default back.
            return GraphVersion.V2;
        } else {
            return mGraphVersion;
        }
    }

    public int getGraphVersionCode() {
        return mGraphVersionCode;
    }

    public MediaListConfig getMediaListConfig() {
        return MediaListConfig.getInstance();
    }

    public BelleRiaPartner getPartnerBank() {
        // The stored code is looked up only when a partner is marked as selected; otherwise null
        // is returned without reading the code.
        if (PartnerBankUtils.isPartnerSelected()) {
            String partnerCode = MTApplication.getInstance().getPreferences().getCurrentPartnerCode();
            return BelleRiaPartner.forPartnerCode(partnerCode);
        }
        return null;
    }

    /**
     * Returns the {@link com.zalridex.belleria.app.business.model.PartnerBank}
     * configuration for the partner code stored in the preferences.
     *
     * @return The matching configuration, or null if no partner bank
     * configurations are available.
     */
    public PartnerBank getPartnerBankConfiguration() {
        PartnerBankConfiguration bankConfigs = getAllPartnerBanksConfiguration();
        if (bankConfigs != null) {
            // Unlike getPartnerBank, this does not check whether a partner is selected; the stored
            // code is passed on as it is.
            return bankConfigs.getPartnerBank(MTApplication.getInstance().getPreferences().getCurrentPartnerCode());
        }
        return null;
    }

    public int getPathGraphVersion() {
        return mPathGraphVersion;
    }

    public MTPreferencesManager getPreferences() {
        return mPreferencesManager;
    }

    /**
     * Returns true if the app flavour is RBL or current partner bank is RBL.
     */
    public boolean isCreditCardSupportedPartner() {
        // RBL.equals(null) is false, so with no selected partner only the flavor decides.
        return isRblFlavor() || BelleRiaPartner.RBL.equals(getPartnerBank());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // getLocalClassName gives the class name relative to the package. The value is overwritten
        // on every creation, so it tracks the last created activity, not the visible one.
        mActivityName = activity.getLocalClassName();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroy clears the name, even for an activity that was not the last one created.
        mActivityName = "";
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the step up from zero started activities can start a session, and only when that
        // first activity is a dashboard. Trace: Dashboard starts (0→1, session start), Detail
        // starts (1→2), Dashboard stops (2→1), Detail stops (1→0).
        if (mActivityStackDepth == 0) {
            if (isRootActivity(activity)) {
                AnalyticsEvents.onSessionStart();
            }
        }
        mActivityStackDepth++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (mActivityStackDepth > 0) {
            mActivityStackDepth--;
        }
        // Reaching zero marks the session manager ready. The session ends and both event queues
        // flush only if the activity stopped last is a dashboard; in the trace above Detail stops
        // last, so no session end is sent.
        if (mActivityStackDepth == 0) {
            // No activity is started any more.
            SessionManager.getInstance().setReady(true, false);
            if (isRootActivity(activity)) {
                AnalyticsEvents.onSessionEnd();
                EventlyFacade.flush();
                AnalyticsEvents.flush();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come before initCrashlytics, whose user-parameter update reads preferences through
        // getInstance().
        mPreferencesManager = MTPreferencesManager.getInstance(this);

        AdvertisingIdHelper.ensureAdvertisingId();

        // Initialize API client.
        ApiClient.init(this);

        // Initialize Crashlytics instance.
        initCrashlytics();

        // Initialize Analytics Events.
        AnalyticsEvents.init(this);

        // Set ImageLoader state based on current flavor.
        ImageLoader.setEnabled(!isRblFlavor());

        // Initialize Evently.
        EventlyConfig config = EventlyConfig.newBuilder().build();
        // Called with this context and a default-built config; the returned value is not kept.
        EventlyFacade.getInstance(this, config);

        // Without this registration, the counting in onActivityStarted and onActivityStopped and
        // the activity name tracking would never run.
        sInstance.registerActivityLifecycleCallbacks(sInstance);

        // Initialize MediaListConfig.
        MediaListConfig.getInstance();
        // Flush pending events.
        EventlyFacade.flush();

        // Each onCreate run increments the counter once, including the run started from
        // getInstance.
        UpdateCounter.getInstance().increment();
    }

    public void setGraphVersion(GraphVersion newVersion) {
        mGraphVersion = newVersion;
    }

    /**
     * Like the path graph version, this code is 0 until set and lives only in memory.
     */
    public void setGraphVersionCode(int newVersionCode) {
        mGraphVersionCode = newVersionCode;
    }

    public void setPathGraphVersion(int newVersion) {
        mPathGraphVersion = newVersion;
    }
}
