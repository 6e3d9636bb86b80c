/*
 * Request body for a limit-enhancement consent: the offered amount plus a consent string that the
 * Consent annotation marks as YES or NO.
 */
package com.zalridex.belleria.app.features.postaip.limitenhance;

import com.zalridex.common.framework.model.DomainModel;

public class LimitEnhancementModel implements DomainModel {
    private double offer_amount;

    public @interface Consent {
        String ACTION_YES = "YES";
        String ACTION_NO = "NO";
    }

    public LimitEnhancementModel(double amount, @Consent String consent) {
        this.offer_amount = amount;
        this.consent = consent;
    }

    @Consent
    private String consent;
}
