/*
 * Describes one feature's state as four strings: a name, a status, a reason code and a reason
 * message, with string constants for known names, statuses and reasons. The three nested
 * annotation types declare no members and list no allowed values. They only mark the getters and
 * setters that carry these strings, and the compiler does not check any value against the
 * constants.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

public class Feature implements DomainModel {
    public static final String FEATURE_IMPS = "imps";
    public static final String CF_IMPS_MAX_WITHDRAWALS_EXHAUST = "CF_IMPS_MAX_WITHDRAWALS_EXHAUST";
    public static final String ENABLED = "ENABLED";
    public static final String DISABLED = "DISABLED";
    public static final String IMPS_PERMANENT = "IMPS_PERMANENT";
    public static final String IMPS_TEMP = "IMPS_TEMP";
    public static final String EMANDATE_REQUIRED = "EMANDATE_REQUIRED";
    public static final String NACH_REQUIRED = "NACH_REQUIRED";
    public static final String UNKNOWN = "UNKNOWN";

    public static final String IMPS_DISBURSAL_CAP_BLOCK = "IMPS_DISBURSAL_CAP_BLOCK";
    public static final String IMPS_LATE_PAYMENT = "IMPS_LATE_PAYMENT";
    public static final String IMPS_INITIAL_BLOCK = "IMPS_INITIAL_BLOCK";
    public static final String IMPS_DELINQUENT_BLOCK = "IMPS_DELINQUENT_BLOCK";
    public static final String IMPS_POLICY_CHANGE_BLOCK = "IMPS_POLICY_CHANGE_BLOCK";
    public static final String IMPS_FRAUD_BLOCK = "IMPS_FRAUD_BLOCK";
    public static final String IMPS_MANUAL_BLOCKED = "IMPS_MANUAL_BLOCKED";
    public static final String IMPS_LINE_NOT_ISSUED = "IMPS_LINE_NOT_ISSUED";

    private String name;
    private String status;
    private String reasonCode;
    private String reasonMessage;


    /**
     * The third argument becomes the reason code. The reason message stays null until
     * setReasonMessage is called.
     */
    public Feature(String featureName, String status, String reason) {
        this.name = featureName;
        this.status = status;
        this.reasonCode = reason;
    }

    @FeatureName
    public String getName() {
        return name;
    }

    @Reasons
    public String getReasonCode() {
        return reasonCode;
    }

    public String getReasonMessage() {
        return reasonMessage;
    }

    @Status
    public String getStatus() {
        return status;
    }

    public void setName(@FeatureName String name) {
        this.name = name;
    }

    public void setReasonCode(String reason) {
        this.reasonCode = reason;
    }

    public void setReasonMessage(String reasonMessage) {
        this.reasonMessage = reasonMessage;
    }

    public void setStatus(@Status String status) {
        this.status = status;
    }

    public @interface FeatureName {
    }

    public @interface Status {
    }

    public @interface Reasons {
    }
}
