/*
 * Holds the code of an e-NACH provider, limited by a lint annotation to the Razorpay and BillDesk
 * constants, which EnachPayload also uses as its provider value.
 */
package com.zalridex.belleria.app.features.nach.enach.model;

import androidx.annotation.StringDef;

import com.zalridex.common.framework.model.DomainModel;

public class EnachProvider implements DomainModel {

    public static final String BILLDESK = "MT_BILLDESK";
    public static final String RAZORPAY = "MT_RAZORPAY";

    @StringDef({RAZORPAY, BILLDESK})
    public @interface Provider {}

    private String provider;

    public String getProvider() {
        return provider;
    }

    public void setProvider(@Provider String provider) {
        this.provider = provider;
    }
}
