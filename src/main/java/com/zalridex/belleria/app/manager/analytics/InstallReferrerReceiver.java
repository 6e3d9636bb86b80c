/*
 * Handles the install-referrer broadcast: it saves the referrer string, hands it to CyveRia when
 * referral is enabled, records an email-campaign install conversion, and reports the referrer to
 * AnalyticsManager, using a fixed label when the referrer is empty. It then registers an AppsFlyer
 * conversion listener whose callbacks forward attribution data or failure messages to
 * AnalyticsManager. On conversion success, saveInstallCampaign derives an InstallSource from the
 * adgroup value. Both the app-open and install paths can set the CfIntent reapply flag when
 * af_adset is CFIntent.
 */
package com.zalridex.belleria.app.manager.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.cyveria.CyveRia;
import com.google.gson.Gson;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.config.app.model.EmailCampaignConfig;
import com.zalridex.belleria.app.libs.base.model.InstallSource;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class InstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        MTPreferencesManager preferencesManager = new MTPreferencesManager(context);
        // The raw extra goes to setReferrerCode before any emptiness check, so null or empty
        // values reach it too.
        preferencesManager.setReferrerCode(referrer);
        // Configuration may not be loaded yet; a null value is tolerated below and only skips the
        // referral and email-campaign steps.
        AppConfiguration appConfiguration = ConfigurationManager.getInstance().getAppConfiguration();
        //CyveRia referral handling
        if (!TextUtils.isEmpty(referrer) && appConfiguration != null && appConfiguration.isReferralEnabled()) {
            CyveRia.setReferrerKey(context, referrer);
        }
        if (TextUtils.isEmpty(referrer)) {
            // Analytics always receive a non-empty value; for an absent referrer,
            // setInstallReferrer and the email conversion are skipped.
            referrer = "Empty referrer key";
        } else {
            MTApplication.getInstance().getPreferences().setInstallReferrer(referrer);
            EmailCampaignConfig emailCampaignConfig = appConfiguration != null ?
                    appConfiguration.getEmailCampaignConfiguration() : null;
            if (emailCampaignConfig != null) {
                emailCampaignConfig.postEmailCampaignConversion("INSTALL");
            }
        }

        AnalyticsManager.updateReferrer(referrer);
        AnalyticsManager.trackReferrer(referrer);

        // A new listener is registered each time onReceive runs, and its callbacks fire later
        // through AppsFlyer.
        AppsFlyerLib.getInstance().registerConversionListener(context, new AppsFlyerConversionListener() {

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {

                // When the opened link carries the CFIntent ad set, the reapply flag is set
                // through MTPreferencesManager's shared instance.
                if (conversionData.containsKey("af_adset") && conversionData.get("af_adset").equals("CFIntent")) {
                    MTPreferencesManager.getInstance(context).setCfIntentReapply(true);
                }

                // Copies the String values into a Map<String, Object> because
                // trackAppsflyerConversion takes Object values; if the copy throws, the error is
                // logged and tracking still runs with the map as it stands.
                Map<String, Object> map = new HashMap<>();
                try {
                    map.putAll(conversionData);
                } catch (Exception e) {
                    Timber.e(e);
                }
                AnalyticsManager.trackAppsflyerConversion(map);
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Map<String, Object> eventMap = new HashMap<>();
                // Appending an empty string turns a null message into the text "null", so the
                // event always holds a string.
                eventMap.put("onAttributionFailure.param", errorMessage + "");
                AnalyticsManager.trackUserAttributionEvent("AppsFlyerConversionListener#onAttributionFailure", eventMap);
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Map<String, Object> eventMap = new HashMap<>();
                eventMap.put("onInstallConversionFailure.param", errorMessage + "");
                AnalyticsManager.trackUserAttributionEvent("AppsFlyerConversionListener#onInstallConversionFailure", eventMap);
            }

            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                // Success data is tracked first, then read for the install campaign and the
                // CFIntent flag.
                AnalyticsManager.trackAppsflyerConversion(conversionData);
                InstallReferrerReceiver.this.saveInstallCampaign(conversionData);
            }
        });

    }

    /**
     * Reads the two characters after the first '#' in adgroup as a product identifier. For
     * example, "summer#PL01" gives "PL". If adgroup is null or fewer than two characters follow
     * '#', no install source is saved.
     */
    private void saveInstallCampaign(Map<String, Object> conversionData) {
        if (conversionData.containsKey("adgroup") && conversionData.get("adgroup") != null) {
            // adgroup must hold a String here for the cast.
            String adgroup = (String) conversionData.get("adgroup");
            int startIndex = adgroup.indexOf("#");
            // Requires two characters after '#': for "ab#X" (length 4, '#' at index 2) the check
            // needs length 5, so nothing is saved.
            if (startIndex >= 0 && adgroup.length() >= startIndex + 3) {
                // the two characters after '#' identify the product
                String product = adgroup.substring(startIndex + 1, startIndex + 3);
                InstallSource source = new InstallSource();
                List<String> productTypes = new ArrayList<>();
                // The list holds a single product type, mapped from the two-character code.
                productTypes.add(source.getProductTypeByIdentifier(product));
                source.setProducts(productTypes);
                MTApplication.getInstance().getPreferences().setInstallSource(source);
            }
        }
        // Repeats the af_adset check for install conversions, this time through the application's
        // preferences.
        if (conversionData.containsKey("af_adset") && conversionData.get("af_adset").equals("CFIntent")) {
            MTApplication.getInstance().getPreferences().setCfIntentReapply(true);
        }
    }

}
