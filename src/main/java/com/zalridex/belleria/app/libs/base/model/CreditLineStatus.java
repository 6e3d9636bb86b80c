/*
 * Wraps one new application status string set through the constructor; the class constants are
 * text statuses, and CM_LINE_STARTED is the value ApplicationState.isCreditLineStarted compares
 * against.
 */
package com.zalridex.belleria.app.libs.base.model;

import com.zalridex.common.framework.model.DomainModel;

public class CreditLineStatus implements DomainModel {

    public static final String CM_LINE_STARTED = "CM_LINE_STARTED";
    public static final String AIP_INTERESTED = "AIP_INTERESTED";
    public static final String AIP_NOT_INTERESTED = "AIP_NOT_INTERESTED";

    private String newApplicationStatus;

    public CreditLineStatus(@Status String newApplicationStatus) {
        this.newApplicationStatus = newApplicationStatus;
    }

    public @interface Status {}
}
