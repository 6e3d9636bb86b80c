// Stand-in for MoEngage's traffic-source check (com.moengage.core.internal), which no registry
// serves: a source that names none of its UTM values and no extra is empty.
package com.moengage.core.internal;

import android.text.TextUtils;

import com.moengage.core.internal.model.analytics.TrafficSource;

public class TrafficSourceValidator {

    public boolean isEmpty(TrafficSource source) {
        return source == null
                || TextUtils.isEmpty(source.getSource()) && TextUtils.isEmpty(source.getMedium())
                && TextUtils.isEmpty(source.getCampaignName()) && TextUtils.isEmpty(source.getCampaignId())
                && TextUtils.isEmpty(source.getContent()) && TextUtils.isEmpty(source.getTerm())
                && (source.getExtras() == null || source.getExtras().isEmpty());
    }
}
