/*
 * Handles the install referrer broadcast and saves the raw referrer. A non-empty referrer also
 * goes to the CyveRia setReferrerKey call and to the referrer-code preference. When the app
 * configuration has an e-mail campaign config, the install is reported to it. The receiver then
 * logs the referrer, using a placeholder when it is empty, and registers an AppsFlyer conversion
 * listener that logs attribution data or failures.
 */
package com.zalridex.belleria.app.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.analytics.model.EmailCampaignConfig;
import com.zalridex.belleria.app.business.model.AppConfiguration;

import java.util.HashMap;
import java.util.Map;

public class InstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrerValue = intent.getStringExtra("referrer");

        // Stored even when null or empty. setReferrerCode below gets only non-empty values.
        MTApplication.getInstance().getPreferences().setInstallReferrer(referrerValue);

        if (!TextUtils.isEmpty(referrerValue)) {
            // Only non-empty referrers reach setReferrerKey.
            com.cyveria.CyveRia.setReferrerKey(context, referrerValue);
        }

        if (TextUtils.isEmpty(referrerValue)) {
            // The placeholder feeds only the two log calls below. The stored install referrer
            // keeps the original value.
            referrerValue = "Empty referrer key";
        } else {
            MTApplication.getInstance().getPreferences().setReferrerCode(referrerValue);
            final AppConfiguration configuration = MTApplication.getInstance().getAppConfiguration();
            // A missing app configuration or a missing campaign config skips the conversion
            // report.
            final EmailCampaignConfig emailCampaignConfig = configuration != null ? configuration.getEmailCampaignConfiguration() : null;
            if (emailCampaignConfig != null) {
                // Report the install as an e-mail campaign conversion
                emailCampaignConfig.postEmailCampaignConversion("INSTALL");
            }
        }
        AnalyticsEvents.logAppReferrer(referrerValue);
        AnalyticsEvents.logReferrerSet(referrerValue);
        // A new listener is registered on each broadcast. Its callbacks log conversion or
        // attribution data as property maps.
        com.appsflyer.AppsFlyerLib.getInstance().registerConversionListener(context, new com.appsflyer.AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                AnalyticsEvents.logPropertyMap(conversionData);
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Map params = new HashMap<>();
                // Concatenating with "" turns a null message into the string "null" rather than a
                // null map value.
                params.put("onInstallConversionFailure.param", "" + errorMessage);
                AnalyticsEvents.logEventQuietly("AppsFlyerConversionListener#onInstallConversionFailure", params);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                AnalyticsEvents.logPropertyMap(conversionData);
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Map params = new HashMap<>();
                params.put("onAttributionFailure.param", "" + errorMessage);
                AnalyticsEvents.logEventQuietly("AppsFlyerConversionListener#onAttributionFailure", params);
            }
        });
    }

}
