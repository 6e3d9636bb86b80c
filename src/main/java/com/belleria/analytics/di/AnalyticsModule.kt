/*
 * Builds one AnalyticsConfig from Android string and drawable resources, and each provide method
 * creates a vendor tracker and initializes it with its own slice of that config. provideAppTracker
 * groups the MoEngage, Facebook, Firebase and TordaZa trackers into AppTrackers, which
 * provideTracker wraps in a single Tracker. The config must therefore exist before any tracker,
 * and the trackers before the aggregate. The MixPanel and AppFlyer trackers are built here but are
 * not passed into AppTrackers.
 */
package com.belleria.analytics.di

import android.app.Application
import android.content.Context
import com.belleria.analytics.R
import com.belleria.analytics.Tracker
import com.belleria.analytics.appflyer.AppFlyerTracker
import com.belleria.analytics.core.AnalyticsConfig
import com.belleria.analytics.core.AppTrackers
import com.belleria.analytics.facebook.FacebookTracker
import com.belleria.analytics.firebase.FirebaseTracker
import com.belleria.analytics.mixpanel.MixPanelTracker
import com.belleria.analytics.moengage.MoEngageTracker
import com.belleria.analytics.tordaza.SessionTracker
import com.belleria.analytics.tordaza.TordaZaTracker

/**
 * Conventional Modules that provide instances of required trackers
 */
class AnalyticsModule {

    /**
     * Keys are resolved from string resources through the given context, while the two icons are
     * passed as raw resource IDs; Facebook logging is switched off.
     */
    fun provideAnalyticsConfig(context: Context) = AnalyticsConfig.Builder()
        .setMoEngageKey(context.getString(R.string.moengage_app_id))
        .setGcmSenderId(context.getString(R.string.gcm_sender_id))
        .setSmallIcon(R.drawable.ic_noti_icon)
        .setLargeIcon(R.drawable.ic_launcher)
        .setAppFlyerKey(context.resources.getString(R.string.appsflyer_key))
        .setFirebaseToken("")
        .setFacebookKey("")
        .setFacebookLoggingEnabled(false)
        .setTordaZaKey(context.getString(R.string.user_experior_api_key))
        .build()

    fun provideAppTracker(
        moEngageTracker: MoEngageTracker,
        facebookTracker: FacebookTracker,
        firebaseTracker: FirebaseTracker,
        tordaZaTracker: TordaZaTracker
    ): AppTrackers {
        // Argument order must match the AppTrackers constructor, since all four values are passed
        // by position.
        return AppTrackers(moEngageTracker, facebookTracker, firebaseTracker, tordaZaTracker)
    }

    fun provideTracker(appTrackers: AppTrackers) = Tracker(appTrackers)

    fun provideMixPanel(application: Application, analyticsConfig: AnalyticsConfig) =
        MixPanelTracker().initialize(application, analyticsConfig.mixPanelConfig)

    fun provideAppFlyer(application: Application, analyticsConfig: AnalyticsConfig) =
        AppFlyerTracker().initialize(application, analyticsConfig.appFlyerConfig)

    /**
     * The constructor already fetches the FirebaseAnalytics instance and enables collection, and
     * initialize then fetches it again for the same application context.
     */
    fun provideFirebase(application: Application, analyticsConfig: AnalyticsConfig): FirebaseTracker {
        return FirebaseTracker(application, analyticsConfig.firebaseConfig)
            .initialize(application, analyticsConfig.firebaseConfig)
    }

    fun provideFacebook(application: Application, analyticsConfig: AnalyticsConfig) =
        FacebookTracker().initialize(application, analyticsConfig.facebookConfig)

    fun provideMoEngage(application: Application, analyticsConfig: AnalyticsConfig) =
        MoEngageTracker().initialize(application, analyticsConfig.moEngageConfig)

    fun provideTordaZa(
        application: Application,
        analyticsConfig: AnalyticsConfig,
        sessionTracker: SessionTracker
    ): TordaZaTracker {
        // The spread operator passes "MoEngage" as a single vararg element after the session
        // tracker.
        return TordaZaTracker(
            application,
            analyticsConfig.tordaZaConfig,
            sessionTracker,
            *arrayOf("MoEngage")
        ).initialize(application, analyticsConfig.tordaZaConfig)
    }

}
