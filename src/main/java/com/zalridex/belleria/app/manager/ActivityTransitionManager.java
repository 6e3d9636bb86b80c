/*
 * Chooses the screen the app opens into, based on the current app mode, and returns it as an
 * intent for the caller to start. createTransitionIntent builds the mode-specific intent, copies
 * message-model and deep-link data from the incoming intent, and sets flags so the screen starts
 * as the root of a fresh task. Login.getTransitionIntent only forwards to it. The mode helpers
 * read shared state: the stored qualification flow, the app configuration's qualification switch,
 * the application state and the credit line manager.
 */
package com.zalridex.belleria.app.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belleria.supplements.helper.Activities;
import com.belleria.supplements.helper.ActivityHelperKt;
import com.zalridex.belleria.app.api.service.legacy.DeviceInfoService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.postaip.PostAipActivity;
import com.zalridex.belleria.app.features.qual.DashboardActivity;
import com.zalridex.belleria.app.features.rblrevamp.activity.PostQualActivity;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.manager.AppMode;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;

public class ActivityTransitionManager {

    /**
     * When the stored qualification flow equals 2, this returns either the plugin activity on the
     * address-pending route or the qualification landing marked as a reapply. The plugin route
     * needs a non-null configuration with the switch on. Any other flow value opens the dashboard.
     */
    private static Intent getAddressPendingIntent(Context context) {

        int qualFlow = MTApplication.getInstance().getPreferences().getQualFlow();
        if (qualFlow == 2) {
            AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();

            if (appConfiguration != null && appConfiguration.isFlutterQualEnabled()) {
                Intent flutterPluginIntent = ActivityHelperKt.intentTo(context, Activities.INSTANCE.getFLUTTER_PLUGIN());
                flutterPluginIntent.putExtra("EXTRA_PLUGIN_ROUTE", "/address_pending_route");
                return flutterPluginIntent;
            } else {
                Intent intent = ActivityHelperKt.intentTo(context, Activities.INSTANCE.getQUAL_LANDING());
                intent.putExtra("EXTRA_SOURCE", "SOURCE_REAPPLY");
                return intent;
            }
        } else {
            return DashboardActivity.createIntent(context);
        }
    }

    /**
     * Always targets the plugin activity on the dashboard route, with no preference or
     * configuration checks.
     */
    private static Intent getAipSuccessFlutterIntent(Context context) {
        Intent intent = ActivityHelperKt.intentTo(context, Activities.INSTANCE.getFLUTTER_PLUGIN());
        intent.putExtra("EXTRA_PLUGIN_ROUTE", "/dashboard_route");
        return intent;
    }

    /**
     * An issued line for which isPosLine is false goes to the post-qualification screen. Every
     * other case, including an issued line for which isPosLine is true, falls back to the post-AIP
     * intent.
     */
    private static Intent getCreditManagementTransitionIntent(Context context) {
        if (MTApplication.getInstance().getPreferences().getApplicationState().isLineIssued() && !CreditLineManager.getInstance().isPosLine()) {
            Intent intent = PostQualActivity.createIntent(context);
            intent.putExtra("EXTRA_SOURCE", "SOURCE_SPLASH");
            return intent;
        } else {
            return getPostAipTransitionIntent(context);
        }
    }

    private static Intent getPostAipTransitionIntent(Context context) {
        Intent intent = PostAipActivity.createIntent(context);
        intent.putExtra("EXTRA_SOURCE", "SOURCE_SPLASH");
        return intent;
    }

    /**
     * Same branching as getAddressPendingIntent; only the plugin route differs, pointing to the
     * product detail route.
     */
    private static Intent getQualTransitionIntent(Context context) {
        int qualFlow = MTApplication.getInstance().getPreferences().getQualFlow();
        if (qualFlow == 2) {
            AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();

            if (appConfiguration != null && appConfiguration.isFlutterQualEnabled()) {
                Intent intent = ActivityHelperKt.intentTo(context, Activities.INSTANCE.getFLUTTER_PLUGIN());
                intent.putExtra("EXTRA_PLUGIN_ROUTE", "/product_detail_route");
                return intent;
            } else {
                Intent intent = ActivityHelperKt.intentTo(context, Activities.INSTANCE.getQUAL_LANDING());
                intent.putExtra("EXTRA_SOURCE", "SOURCE_REAPPLY");
                return intent;
            }
        } else {
            return DashboardActivity.createIntent(context);
        }
    }

    /**
     * Maps AppMode.current() to a target screen. An unrecognised mode gets the same qualification
     * intent as QUALIFICATION but does not call DeviceInfoService.save first; only the
     * QUALIFICATION branch saves device info.
     */
    private static Intent getTransitionIntent(Context context) {
        Intent transitionIntent = null;
        String appStatus = AppMode.current();
        switch (appStatus) {
            case "QUALIFICATION":
                DeviceInfoService.getInstance().save(context);
                transitionIntent = getQualTransitionIntent(context);
                break;
            case "ADDRESS_PENDING":
                transitionIntent = getAddressPendingIntent(context);
                break;
            case "CREDIT_MANAGEMENT":
                transitionIntent = getCreditManagementTransitionIntent(context);
                break;
            case "AIP_SUCCESS":
                transitionIntent = getAipSuccessFlutterIntent(context);
                break;
            case "POST_AIP":
                transitionIntent = getPostAipTransitionIntent(context);
                break;
            default:
                transitionIntent = getQualTransitionIntent(context);
                break;

        }

        return transitionIntent;
    }

    /**
     * When fromIntent is not null, the message model, its data Uri and the shortcut string are
     * copied as extras. The Uri goes into an extra, not into the new intent's data. An extra that
     * is absent from fromIntent is put as null.
     */
    private static Intent getTransitionIntent(Context context, Intent fromIntent) {
        Intent transitionIntent = getTransitionIntent(context);

        if (fromIntent != null) {
            Uri data = fromIntent.getData();
            transitionIntent.putExtra("ARG_MESSAGE_MODEL", fromIntent.getSerializableExtra("ARG_MESSAGE_MODEL"));
            transitionIntent.putExtra("EXTRA_DEEP_LINK", data);
            transitionIntent.putExtra("EXTRA_DEEP_LINK_SHORTCUT", fromIntent.getStringExtra("EXTRA_DEEP_LINK_SHORTCUT"));
        }

        // CLEAR_TASK only takes effect together with NEW_TASK. The pair removes the existing task,
        // so the chosen screen becomes the only activity in it.
        transitionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return transitionIntent;
    }

    public static Intent createTransitionIntent(Context context, Intent fromIntent) {
        return getTransitionIntent(context, fromIntent);
    }

    /**
     * Nested entry point that returns exactly what createTransitionIntent builds.
     */
    public static class Login {

        public static Intent getTransitionIntent(Context context, Intent intent) {
            return createTransitionIntent(context, intent);
        }

    }

}
