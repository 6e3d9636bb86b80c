/*
 * Matches a map of referrer parameters to an email channel partner and translates conversion event
 * keys into configured event names. getApplicableChannelPartner walks channelPartnersList in order
 * and returns the first enabled partner that accepts the map. getConversionEventName looks up a
 * key such as CONVERSION_EVENT_INSTALL in conversionEvents. Both return null when their list or
 * map is unset or nothing matches.
 */
package com.belleria.models.config.app;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmailCampaignConfig implements Serializable {

    /**
     * Keys that callers pass to getConversionEventName; the event names they map to come from
     * conversionEvents.
     */
    public static final String CONVERSION_EVENT_INSTALL = "INSTALL";
    public static final String CONVERSION_EVENT_REGISTRATION = "REGISTRATION";
    public static final String CONVERSION_EVENT_AIP_SUBMIT = "AIP_SUBMIT";
    public static final String CONVERSION_EVENT_AIP_SUCCESS = "AIP_SUCCESS";
    private boolean enabled;
    private List<EmailChannelPartnerConfig> channelPartnersList;
    private Map<String, String> conversionEvents;

    /**
     * Prefixes "?" so that Uri.parse treats the whole referrer as a query string; for example
     * "a=1&b=2" yields {a=1, b=2}. For a repeated name, getQueryParameter gives its first value,
     * so only that value is kept. Null or empty input gives an empty map.
     */
    private Map<String, String> parseReferrerMap(String referrer) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(referrer)) {
            Uri uri = Uri.parse("?" + referrer);
            for (String paramName : uri.getQueryParameterNames()) {
                String paramValue = uri.getQueryParameter(paramName);
                map.put(paramName, paramValue);
            }
        }
        return map;
    }

    /**
     * List order settles ties: the first enabled partner whose isReferrerApplicable accepts the
     * map wins. A null list, a null map or an empty map returns null without scanning.
     */
    public EmailChannelPartnerConfig getApplicableChannelPartner(Map<String, String> referrerMap) {
        if (channelPartnersList != null && referrerMap != null && !referrerMap.isEmpty()) {
            for (EmailChannelPartnerConfig config : channelPartnersList) {
                if (config.isEnabled() && config.isReferrerApplicable(referrerMap)) {
                    return config;
                }
            }
        }
        return null;
    }

    public List<EmailChannelPartnerConfig> getChannelPartnersList() {
        return channelPartnersList;
    }

    /**
     * Returns null for a null or empty key, an unset map, or a key absent from conversionEvents.
     */
    public String getConversionEventName(String conversionEvent) {
        if (!TextUtils.isEmpty(conversionEvent) && conversionEvents != null) {
            return conversionEvents.get(conversionEvent);
        }

        return null;
    }

    public Map<String, String> getConversionEvents() {
        return conversionEvents;
    }

    public boolean isEnabled() {
        return enabled;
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
}
