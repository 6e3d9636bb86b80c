/*
 * Adds a repayment type string to the eNACH provider; its expected values are the constants in the
 * nested RepaymentType annotation.
 */
package com.zalridex.belleria.app.features.emandate.model;

import com.zalridex.belleria.app.features.nach.enach.model.EnachProvider;

public class EmandateProvider extends EnachProvider {

    private String repaymentType;

    public void setRepaymentType(String repaymentType) {
        this.repaymentType = repaymentType;
    }

    public @interface RepaymentType {
        String EMANDATE = "E_MANDATE";
        String UPI = "UPI";
    }
}
