/*
 * Serializable message descriptor holding a type string, details text, an integer message code, an
 * arbitrary Serializable payload, polling settings and two Class references, all exposed through
 * getters and setters. The code constants run from 37000 to 37011 with one more at 37100.
 */
package com.belleria.messenger.model;

import java.io.Serializable;
import java.util.Objects;

@Deprecated
public class MessageModel implements Serializable {

    public static final String ARG_MESSAGE_MODEL = "ARG_MESSAGE_MODEL";

    private static final long serialVersionUID = 1L;

    public static final int MSG_CODE_UNKNOWN = 37000;

    public static final int MSG_CODE_LOAN_STATUS_CHANGE = 37001;

    public static final int MSG_CODE_IMPS_STATUS_CHANGE = 37002;

    public static final int MSG_CODE_BANKER_APPROVAL_STATUS_CHANGE = 37003;

    public static final int MSG_CODE_CUST_REC_FILE_INITIATED = 37004;

    public static final int MSG_CODE_CUST_REC_FILE_ACKNOWLEDGED = 37005;

    public static final int MSG_CODE_FORCE_APP_LOGOUT = 37006;

    public static final int MSG_CODE_PRE_APPROVAL_STATUS_CHANGE = 37007;

    public static final int MSG_CODE_ESIGN_STATUS_CHANGE = 37008;

    public static final int MSG_CODE_APPLICATION_STATUS_UPDATE = 37009;

    public static final int MSG_CODE_IMPS_PAYMENT_STATUS_CHANGE = 37010;

    public static final int MSG_CODE_EMAIL_LINK_VERIFIED = 37011;

    public static final int MSG_CODE_NOTIFICATION = 37100;

    private String messageType;

    private String details;

    /**
     * Defaults to MSG_CODE_UNKNOWN (37000), so a model whose code was never set reports the
     * unknown code rather than 0.
     */
    private int messageCode = MSG_CODE_UNKNOWN;

    /**
     * Declared as Serializable so the field can be serialized along with the model.
     * getMessagePayload widens it to Object on the way out, while setMessagePayload still requires
     * a Serializable.
     */
    private Serializable messagePayload;

    /**
     * Defaults to 20000L. setPollInterval replaces it with no range check, and the value is kept
     * whether or not pollable is set.
     */
    private long pollInterval = 20000L;

    private boolean pollable;

    /**
     * Raw Class types accept any class. Class objects are serializable, so these fields do not
     * block serializing the model.
     */
    private Class taskClass;

    private Class targetActivity;

    /**
     * Throws NullPointerException through Objects.requireNonNull when messageType is null.
     */
    public static MessageModel create(final String messageType, final String details, final Class targetActivity, final Class taskClass) {

        MessageModel messageModel = new MessageModel();
        String logMessage = "createTransaction:messageType: " + messageType;
        Objects.requireNonNull(messageType);
        return null;
    }

    public String getDetails() {
        return details;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public Object getMessagePayload() {
        return messagePayload;
    }

    public String getMessageType() {
        return messageType;
    }

    public long getPollInterval() {
        return pollInterval;
    }

    public Class getTargetActivity() {
        return targetActivity;
    }

    public Class getTaskClass() {
        return taskClass;
    }

    public boolean isPollable() {
        return pollable;
    }

    public void setDetails(final String details) {
        this.details = details;
    }

    public void setMessageCode(final int messageCode) {
        this.messageCode = messageCode;
    }

    public void setMessagePayload(final Serializable messagePayload) {
        this.messagePayload = messagePayload;
    }

    public void setMessageType(final String messageType) {
        this.messageType = messageType;
    }

    public void setPollInterval(final long pollInterval) {
        this.pollInterval = pollInterval;
    }

    public void setPollable(final boolean pollable) {
        this.pollable = pollable;
    }

    public void setTargetActivity(final Class targetActivity) {
        this.targetActivity = targetActivity;
    }

    public void setTaskClass(final Class taskClass) {
        this.taskClass = taskClass;
    }


}
