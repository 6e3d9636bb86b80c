/*
 * Adds a repayment type string to the eNACH payload; this class declares only its setter.
 */
package com.zalridex.belleria.app.features.emandate.model;

import com.zalridex.belleria.app.features.nach.enach.model.EnachPayload;

public class EmandatePayload extends EnachPayload {

    private String repaymentType;

    public void setRepaymentType(String repaymentType) {
        this.repaymentType = repaymentType;
    }
}
