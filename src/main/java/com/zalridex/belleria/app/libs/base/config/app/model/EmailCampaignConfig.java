/*
 * Turns a stored install referrer into a campaign conversion. The referrer is parsed into a map of
 * query parameters, and the first enabled channel partner whose lookup matches is chosen. The map
 * then gains the customer reference, event and partner name. It is logged under the configured
 * event name and, when the partner has a web hook for the event, filled into that URL template and
 * sent as an asynchronous GET. The public entry checks the enabled flag and turns any exception
 * into a Crashlytics report.
 */
package com.zalridex.belleria.app.libs.base.config.app.model;

import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.x5.template.Chunk;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class EmailCampaignConfig implements Serializable {

    /**
     * Values a caller passes as conversionEvent; the same string keys both conversionEvents and
     * each partner's web hook map.
     */
    public static final String CONVERSION_EVENT_INSTALL = "INSTALL";
    public static final String CONVERSION_EVENT_REGISTRATION = "REGISTRATION";
    public static final String CONVERSION_EVENT_AIP_SUBMIT = "AIP_SUBMIT";
    public static final String CONVERSION_EVENT_AIP_SUCCESS = "AIP_SUCCESS";

    private boolean enabled = false;
    /**
     * Maps a conversion event key such as INSTALL to the event name to log; a missing key means no
     * log entry is written.
     */
    private Map<String, String> conversionEvents;
    private List<EmailChannelPartnerConfig> channelPartnersList;

    /**
     * Scans partners in list order and returns the first one that is enabled and matches the
     * referrer, so earlier entries win when several match. Returns null for a null list, null or
     * empty params, or no match. Example: params {utm_source=news} pick a partner whose lookup
     * param is utm_source and whose lookup value is news.
     */
    public EmailChannelPartnerConfig getApplicableChannelPartner(Map<String, String> referrerParams) {
        EmailChannelPartnerConfig applicablePartnerConfig = null;
        if(channelPartnersList != null && referrerParams != null && !referrerParams.isEmpty()) {
            for(EmailChannelPartnerConfig partnerConfig : channelPartnersList) {
                if(partnerConfig.isEnabled() && partnerConfig.isReferrerApplicable(referrerParams)) {
                    applicablePartnerConfig = partnerConfig;
                    break;
                }
            }
        }
        return applicablePartnerConfig;
    }
    public List<EmailChannelPartnerConfig> getChannelPartnersList() {
        return channelPartnersList;
    }

    /**
     * Returns null rather than throwing when the event is null or empty, or when no map is set.
     */
    public String getConversionEventName(String conversionEvent) {
        String conversionEventName = null;
        if(!TextUtils.isEmpty(conversionEvent) && conversionEvents != null) {
            conversionEventName = conversionEvents.get(conversionEvent);
        }
        return conversionEventName;
    }

    public Map<String, String> getConversionEvents() {
        return conversionEvents;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Reads the saved install referrer on each call; while none is stored, the parsed map is
     * empty, no partner matches and nothing is sent.
     */
    public void postEmailCampaignConversion(final String conversionEvent) {
        if (!enabled) return;
        try {
            String referrer = MTApplication.getInstance().getPreferences().getInstallReferrer();
            postEmailCampaignConversion(conversionEvent, referrer);
        } catch (Throwable t) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to post email campaign conversion", t));
        }
    }

    public void setChannelPartnersList(List<EmailChannelPartnerConfig> channelPartnersList) {
        this.channelPartnersList = channelPartnersList;
    }

    public void setConversionEvents(Map<String, String> conversionEvents) {
        this.conversionEvents = conversionEvents;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Prefixing "?" lets Uri read the raw referrer as a query string, so "a=1&b=2" becomes {a=1,
     * b=2}. For a repeated name only the first value is kept, and values come back decoded.
     * Returns a mutable HashMap, which is empty for a null or empty referrer.
     */
    private Map<String, String> parseReferrerMap(String referrer) {
        Map<String, String> referrerMap = new HashMap<>();
        if (!TextUtils.isEmpty(referrer)) {
            Uri referrerUri = Uri.parse("?" + referrer);
            Set<String> params = referrerUri.getQueryParameterNames();
            for (String param : params) {
                referrerMap.put(param, referrerUri.getQueryParameter(param));
            }
        }
        return referrerMap;
    }

    private void postEmailCampaignConversion(final String conversionEvent, String referrer) {
        final Map<String, String> referrerParams = parseReferrerMap(referrer);
        EmailChannelPartnerConfig channelPartnerConfig =  getApplicableChannelPartner(referrerParams);
        if(!enabled || channelPartnerConfig == null || referrerParams == null) return;
        final MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        // Only EMAIL_ID selects the stored email id; EXTERNAL_ID, null or any other type falls
        // back to the customer id.
        final String customerReference =
                EmailChannelPartnerConfig.CUST_REF_TYPE_EMAIL_ID.equals(
                        channelPartnerConfig.getCustomerReferenceType()) ?
                        preferences.getEmailId() : preferences.getCustomerId();
        // These keys are added after matching, so they overwrite any referrer parameters with the
        // same names.
        referrerParams.put("customer_ref", customerReference);
        referrerParams.put("conversion_event", conversionEvent);
        referrerParams.put("channel_partner", channelPartnerConfig.getPartnerName());
        String eventName = getConversionEventName(conversionEvent);
        String postBackWebHookUrl = channelPartnerConfig.getWebHookUrl(conversionEvent);
        if(!TextUtils.isEmpty(eventName)) {
            // The logged JSON holds the enriched map: the referrer parameters plus customer_ref,
            // conversion_event and channel_partner.
            EventLogger.logEvent(eventName, new JSONObject(referrerParams));
        }
        if(!TextUtils.isEmpty(postBackWebHookUrl)) {
            // The web hook url is a template filled in with the referrer params
            Chunk chunk = new Chunk();
            chunk.append(postBackWebHookUrl);
            // Every map entry, the added keys included, becomes a template value, so the URL can
            // refer to customer_ref, conversion_event, channel_partner or any referrer parameter.
            chunk.putAll(referrerParams);
            final String webHookUrl = chunk.toString();
            // A new client is built for each conversion, with 30 second connect, write and read
            // timeouts.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            Request request =
                    new Request.Builder()
                            .url(webHookUrl)
                            .build();
            // enqueue returns at once and runs the request on an OkHttp thread. HTTP error
            // statuses arrive in onResponse; only network errors and timeouts reach onFailure.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Adds the resolved URL to the map on the callback thread, so the failure
                    // event shows what was requested.
                    referrerParams.put("webHookUrl", webHookUrl);
                    EventLogger.logEvent("EMAIL_CAMPAIGN_WEB_HOOK_FAILED", new JSONObject(referrerParams));
                    FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to post email campaign conversion", e));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Reads the whole body into a string and discards it.
                    response.body().string();
                }
            });
        }
    }
}
