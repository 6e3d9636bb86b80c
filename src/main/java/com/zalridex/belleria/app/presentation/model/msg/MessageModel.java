/*
 * Describes one incoming message: its type string, payload and numeric code, whether and how often
 * it is polled, the activity a notification opens, and the MessageTask subclass that handles it.
 * create maps each known type string to a fully configured instance. It parses the JSON payload
 * into a typed object for notification and IMPS messages and keeps the raw JSON string for the
 * rest. The model is Serializable, so it can travel in Intent extras: inside
 * MessageTask.MessageTaskModel to the service, and under ARG_MESSAGE_MODEL in a notification's
 * intent. Its code doubles as the notification id and, in some tasks, as the PendingIntent request
 * code.
 */
package com.zalridex.belleria.app.presentation.model.msg;

import com.belleria.messenger.model.ImpsStatusPayload;
import com.belleria.messenger.model.NotificationPayload;
import com.zalridex.belleria.app.activity.SplashActivity;
import com.zalridex.belleria.app.common.util.AppUtils;

import java.io.Serializable;

public class MessageModel implements Serializable {

    /**
     * Extra key under which NotificationMessageTask puts the model on the intent its notification
     * opens.
     */
    public static final String ARG_MESSAGE_MODEL = "ARG_MESSAGE_MODEL";

    // Message Types

    public static final String MSG_TYPE_BANKER_APPROVAL_STATUS_CHANGE = "MSG_TYPE_BANKER_APPROVAL_STATUS_CHANGE";

    /**
     * As with every MSG_TYPE constant here, the value equals the constant's name; create accepts
     * exactly these ten strings and returns null for any other.
     */
    public static final String MSG_TYPE_CUST_REC_FILE_INITIATED = "MSG_TYPE_CUST_REC_FILE_INITIATED";

    public static final String MSG_TYPE_CUST_REC_FILE_ACKNOWLEDGED = "MSG_TYPE_CUST_REC_FILE_ACKNOWLEDGED";

    public static final String MSG_TYPE_FORCE_APP_LOGOUT = "MSG_TYPE_FORCE_APP_LOGOUT";

    public static final String MSG_TYPE_IMPS_STATUS_CHANGE = "MSG_TYPE_IMPS_STATUS_CHANGE";

    public static final String MSG_TYPE_LOAN_STATUS_CHANGE = "MSG_TYPE_LOAN_STATUS_CHANGE";

    public static final String MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE = "MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE";

    public static final String MSG_TYPE_NOTIFICATION = "MSG_TYPE_NOTIFICATION";

    public static final String MSG_TYPE_ESIGN_STATUS_CHANGE = "MSG_TYPE_ESIGN_STATUS_CHANGE";

    public static final String MSG_TYPE_APPLICATION_STATUS_UPDATE = "MSG_TYPE_APPLICATION_STATUS_UPDATE";

    // Message Codes

    public static final int MSG_CODE_UNKNOWN = 37000;

    /**
     * Codes run from 37000 (unknown) through 37009, with 37100 for generic notifications. They
     * serve as notification ids, so two messages with the same code replace each other's
     * notification, and new codes must stay distinct.
     */
    public static final int MSG_CODE_LOAN_STATUS_CHANGE = 37001;

    public static final int MSG_CODE_IMPS_STATUS_CHANGE = 37002;

    public static final int MSG_CODE_BANKER_APPROVAL_STATUS_CHANGE = 37003;

    public static final int MSG_CODE_CUST_REC_FILE_INITIATED = 37004;

    public static final int MSG_CODE_CUST_REC_FILE_ACKNOWLEDGED = 37005;

    public static final int MSG_CODE_FORCE_APP_LOGOUT = 37006;

    /**
     * Assigned to MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE in create despite the different wording.
     */
    public static final int MSG_CODE_PRE_APPROVAL_STATUS_CHANGE = 37007;

    public static final int MSG_CODE_ESIGN_STATUS_CHANGE = 37008;

    public static final int MSG_CODE_APPLICATION_STATUS_UPDATE = 37009;

    public static final int MSG_CODE_NOTIFICATION = 37100;

    // Poll Intervals

    public static final long POLL_INTERVAL_DEFAULT = 20 * 1000; // 20 sec

    /**
     * Intervals are in milliseconds. The default, 20 * 1000 = 20000, applies to every model whose
     * create branch sets no interval; this one is 1 * 60 * 60 * 1000 = 3600000.
     */
    public static final long POLL_INTERVAL_BANKERS_APPROVAL = 1 * 60 * 60 * 1000; // 1 hours

    /**
     * Same one-hour value of 3600000 ms, used for e-sign status polling.
     */
    public static final long POLL_INTERVAL_ESIGN = 1 * 60 * 60 * 1000;

    /**
     * Unit sizes of 1000 ms and 60000 ms for building other intervals.
     */
    public static final long POLL_INTERVAL_SECOND = 1000;

    public static final long POLL_INTERVAL_MINUTE = 60 * 1000;

    private static final long serialVersionUID = 1L;

    /**
     * Builds a fully configured model for a known type, or null for an unknown one;
     * MessageTask.execute and the polling helpers return early on null. A switch on a String calls
     * hashCode, so a null messageType throws NullPointerException instead of returning null.
     */
    public static MessageModel create(String messageType, String messagePayloadJson) {

        MessageModel messageModel = new MessageModel();

        switch (messageType) {
            case MSG_TYPE_NOTIFICATION: {
                // The parsed object becomes the payload; NotificationMessageTask acts only when
                // the payload is a NotificationPayload instance.
                NotificationPayload notificationPayload = AppUtils.jsonToObject(messagePayloadJson, NotificationPayload.class);
                messageModel.setMessagePayload(notificationPayload);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_NOTIFICATION);
                messageModel.setTargetActivity(SplashActivity.class);
                // Not pollable: the notification is shown from the pushed payload rather than
                // fetched repeatedly.
                messageModel.setPollable(false);
                messageModel.setTaskClass(NotificationMessageTask.class);
                break;
            }

            case MSG_TYPE_LOAN_STATUS_CHANGE : {
                // The payload is the raw JSON string; LoanStatusChangeMessageTask only tests it
                // for null and fetches the real status from the server.
                messageModel.setMessagePayload(messagePayloadJson);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_LOAN_STATUS_CHANGE);
                messageModel.setTargetActivity(SplashActivity.class);
                // Pollable with the default 20000 ms interval, since no setPollInterval call
                // follows.
                messageModel.setPollable(true);
                messageModel.setTaskClass(LoanStatusChangeMessageTask.class);
                break;
            }

            case MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE : {
                messageModel.setMessagePayload(messagePayloadJson);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_PRE_APPROVAL_STATUS_CHANGE);
                messageModel.setTargetActivity(SplashActivity.class);
                messageModel.setPollable(true);
                messageModel.setTaskClass(PreApplicationStatusChangeMessageTask.class);
                break;
            }

            case MSG_TYPE_BANKER_APPROVAL_STATUS_CHANGE : {
                messageModel.setMessagePayload(messagePayloadJson);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_BANKER_APPROVAL_STATUS_CHANGE);
                messageModel.setTargetActivity(SplashActivity.class);
                messageModel.setPollable(true);
                // Polled hourly (3600000 ms) instead of every 20 seconds.
                messageModel.setPollInterval(POLL_INTERVAL_BANKERS_APPROVAL);
                messageModel.setTaskClass(KycStatusChangeMessageTask.class);
                break;
            }

            case MSG_TYPE_ESIGN_STATUS_CHANGE : {
                messageModel.setMessagePayload(messagePayloadJson);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_ESIGN_STATUS_CHANGE);
                messageModel.setTargetActivity(SplashActivity.class);
                messageModel.setPollable(true);
                messageModel.setPollInterval(POLL_INTERVAL_ESIGN);
                messageModel.setTaskClass(ESignMessageTask.class);
                break;
            }

            case MSG_TYPE_IMPS_STATUS_CHANGE : {
                // Parsed into ImpsStatusPayload like the notification branch, so the handling task
                // receives a typed object rather than JSON.
                ImpsStatusPayload impsStatusPayload = AppUtils.jsonToObject(messagePayloadJson, ImpsStatusPayload.class);
                messageModel.setMessagePayload(impsStatusPayload);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_IMPS_STATUS_CHANGE);
                messageModel.setTargetActivity(SplashActivity.class);
                messageModel.setPollable(false);
                messageModel.setTaskClass(ImpsStatusMessageTask.class);
                break;
            }

            case MSG_TYPE_CUST_REC_FILE_INITIATED : {
                messageModel.setMessagePayload(messagePayloadJson);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_CUST_REC_FILE_INITIATED);
                messageModel.setTargetActivity(SplashActivity.class);
                messageModel.setPollable(false);
                // The initiated and acknowledged types share one task class but keep separate
                // codes, 37004 and 37005, so notifications posted through
                // MessageTask.sendNotification get separate ids.
                messageModel.setTaskClass(CifStatusMessageTask.class);
                break;
            }

            case MSG_TYPE_CUST_REC_FILE_ACKNOWLEDGED : {
                messageModel.setMessagePayload(messagePayloadJson);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_CUST_REC_FILE_ACKNOWLEDGED);
                messageModel.setTargetActivity(SplashActivity.class);
                messageModel.setPollable(false);
                messageModel.setTaskClass(CifStatusMessageTask.class);
                break;
            }

            case MSG_TYPE_FORCE_APP_LOGOUT : {
                messageModel.setMessagePayload(messagePayloadJson);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_FORCE_APP_LOGOUT);
                messageModel.setTargetActivity(SplashActivity.class);
                messageModel.setPollable(false);
                messageModel.setTaskClass(AppLogoutMessageTask.class);
                break;
            }

            case MSG_TYPE_APPLICATION_STATUS_UPDATE : {
                messageModel.setMessagePayload(messagePayloadJson);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_APPLICATION_STATUS_UPDATE);
                messageModel.setTargetActivity(SplashActivity.class);
                messageModel.setPollable(false);
                messageModel.setTaskClass(ApplicationStatusChangeMessageTask.class);
                break;
            }

            default:
                // Unrecognised types yield null rather than a half-filled model.
                return null;
        }

        return messageModel;
    }

    /**
     * Held as Serializable so the whole model can be written into Intent extras. It is read back
     * as Object, so callers check its type, as NotificationMessageTask does with instanceof.
     */
    private Serializable messagePayload;

    private String messageType;

    /**
     * Stays 37000 unless create or a caller sets a code.
     */
    private int messageCode = MSG_CODE_UNKNOWN;

    /**
     * Defaults to false; in create only the loan, pre-application, banker-approval and e-sign
     * types set it to true.
     */
    private boolean pollable;

    /**
     * In milliseconds; 20000 unless overridden.
     */
    private long pollInterval = POLL_INTERVAL_DEFAULT;

    /**
     * The activity a notification tap opens. Every create branch sets SplashActivity, and the
     * status tasks' buildNotification returns null when it is unset.
     */
    private Class targetActivity;

    /**
     * The concrete MessageTask subclass that handles this model.
     */
    private Class taskClass;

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

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public void setMessagePayload(Serializable messagePayload) {
        this.messagePayload = messagePayload;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setPollInterval(long pollInterval) {
        this.pollInterval = pollInterval;
    }

    public void setPollable(boolean pollable) {
        this.pollable = pollable;
    }

    public void setTargetActivity(Class targetActivity) {
        this.targetActivity = targetActivity;
    }

    public void setTaskClass(Class taskClass) {
        this.taskClass = taskClass;
    }
}
