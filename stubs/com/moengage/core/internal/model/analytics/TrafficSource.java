// Stand-in for MoEngage's TrafficSource (com.moengage.core.internal.model.analytics), which no
// registry serves: the UTM values of where a visit came from.
package com.moengage.core.internal.model.analytics;

import java.util.HashMap;

public class TrafficSource {

    private final String source;
    private final String medium;
    private final String campaignName;
    private final String campaignId;
    private final String content;
    private final String term;
    private final String sourceUrl;
    private final HashMap<String, String> extras;

    public TrafficSource() {
        this(null, null, null, null, null, null, null, new HashMap<>());
    }

    public TrafficSource(String source, String medium, String campaignName, String campaignId, String content,
            String term, String sourceUrl, HashMap<String, String> extras) {
        this.source = source;
        this.medium = medium;
        this.campaignName = campaignName;
        this.campaignId = campaignId;
        this.content = content;
        this.term = term;
        this.sourceUrl = sourceUrl;
        this.extras = extras;
    }

    public String getSource() {
        return source;
    }

    public String getMedium() {
        return medium;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getContent() {
        return content;
    }

    public String getTerm() {
        return term;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }
}
