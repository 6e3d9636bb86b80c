/*
 * Holds one credit-line application status, limited at compile time by the Status annotation to
 * the three string constants declared here. The constructor is the only place the status is set.
 */
package com.zalridex.belleria.app.business.model;

import android.support.annotation.StringDef;

import com.zalridex.common.framework.callback.Entity;

public class CreditLineStatus implements Entity {

    private String newApplicationStatus;
    public static final String AIP_INTERESTED = "AIP_INTERESTED";
    public static final String AIP_NOT_INTERESTED = "AIP_NOT_INTERESTED";
    public static final String CM_LINE_STARTED = "CM_LINE_STARTED";

    public CreditLineStatus(@Status String status) {
        this.newApplicationStatus = status;
    }

    @StringDef({AIP_INTERESTED, AIP_NOT_INTERESTED, CM_LINE_STARTED})
    @interface Status {
    }

}
