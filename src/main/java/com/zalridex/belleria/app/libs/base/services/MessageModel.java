/*
 * Describes one notification message and maps a message type string to a fully configured model.
 * The static create method switches on the type and stores the payload either as the raw string or
 * as an object parsed from JSON by AppUtils. It then sets a numeric code, a target activity, a
 * task class and the polling settings. Unrecognised types yield null, so callers must check the
 * result. Every recognised type targets FlutterPluginActivity, while the task class, the pollable
 * flag and sometimes the poll interval differ per type.
 */
package com.zalridex.belleria.app.libs.base.services;

import com.zalridex.belleria.app.features.applicationstatus.notification.ApplicationStatusChangeMessageTask;
import com.zalridex.belleria.app.flutter.FlutterPluginActivity;
import com.zalridex.belleria.app.legacy.BeneficiaryStatusPayload;
import com.zalridex.belleria.app.libs.base.services.model.FAQTicketPayload;
import com.zalridex.belleria.app.libs.base.services.model.ImpsStatusPayload;
import com.belleria.messenger.model.NotificationPayload;
import com.zalridex.belleria.app.libs.base.services.model.UpiTransactionPayload;
import com.zalridex.belleria.app.libs.transaction.service.ImpsStatusMessageTask;
import com.zalridex.belleria.app.notifications.AppLogoutMessageTask;
import com.zalridex.belleria.app.notifications.BeneficiaryMessageTask;
import com.zalridex.belleria.app.notifications.CifStatusMessageTask;
import com.zalridex.belleria.app.notifications.CreditReportMessageTask;
import com.zalridex.belleria.app.notifications.DataRepullMessageTask;
import com.zalridex.belleria.app.notifications.DeviceIdFetchMessageTask;
import com.zalridex.belleria.app.notifications.ESignMessageTask;
import com.zalridex.belleria.app.notifications.EmailChangeMessageTask;
import com.zalridex.belleria.app.notifications.FAQTicketUpdateMessageTask;
import com.zalridex.belleria.app.notifications.KycStatusChangeMessageTask;
import com.zalridex.belleria.app.notifications.LoanStatusChangeMessageTask;
import com.zalridex.belleria.app.notifications.NotificationMessageTask;
import com.zalridex.belleria.app.notifications.PhoneNumberChangeMessageTask;
import com.zalridex.belleria.app.notifications.PreApplicationStatusChangeMessageTask;
import com.zalridex.belleria.app.notifications.ReversePennyDropStatusMessageTask;
import com.zalridex.belleria.app.notifications.UpiConfirmCollectMessageTask;
import com.zalridex.belleria.app.utils.AppUtils;

import java.io.Serializable;

public class MessageModel implements Serializable {

    // Notification Message Type
    public static final String MSG_TYPE_LOAN_STATUS_CHANGE= "MSG_TYPE_LOAN_STATUS_CHANGE";
    /**
     * These values are what the switch in create compares against, so changing a value changes
     * which type strings are recognised.
     */
    public static final String MSG_TYPE_IMPS_STATUS_CHANGE = "MSG_TYPE_IMPS_STATUS_CHANGE";
    public static final String MSG_TYPE_BANKER_APPROVAL_STATUS_CHANGE = "MSG_TYPE_BANKER_APPROVAL_STATUS_CHANGE";
    public static final String MSG_TYPE_CUST_REC_FILE_INITIATED="MSG_TYPE_CUST_REC_FILE_INITIATED";
    public static final String MSG_TYPE_CUST_REC_FILE_ACKNOWLEDGED="MSG_TYPE_CUST_REC_FILE_ACKNOWLEDGED";
    public static final String MSG_TYPE_FORCE_APP_LOGOUT = "MSG_TYPE_FORCE_APP_LOGOUT";
    public static final String MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE = "MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE";
    public static final String MSG_TYPE_ESIGN_STATUS_CHANGE = "MSG_TYPE_ESIGN_STATUS_CHANGE";
    public static final String MSG_TYPE_FAQ_TICKET_UPDATE = "MSG_TYPE_FAQ_TICKET_UPDATE";
    public static final String MSG_TYPE_APPLICATION_STATUS_UPDATE = "MSG_TYPE_APPLICATION_STATUS_UPDATE";
    public static final String MSG_TYPE_IMPS_PAYMENT_STATUS_CHANGE = "MSG_TYPE_IMPS_PAYMENT_STATUS_CHANGE";
    public static final String MSG_TYPE_BENEFICIARY_STATUS = "MSG_TYPE_BENEFICIARY_STATUS";
    public static final String MSG_TYPE_DEVICEID_BACKGROUND_FETCH = "MSG_TYPE_DEVICEID_BACKGROUND_FETCH";
    /**
     * Its value lacks the MSG_TYPE_ prefix, so callers must pass exactly DATA_REPULL to reach its
     * case. It is the only type whose value differs from its constant's name.
     */
    public static final String MSG_TYPE_DATA_REPULL = "DATA_REPULL";
    /**
     * The constant's name has no MSG_TYPE_ prefix, but create matches its value like every other
     * type.
     */
    public static final String CIR_SECURITY_STEP = "CIR_SECURITY_STEP";
    public static final String MSG_TYPE_UPI_CONFIRM_COLLECT = "MSG_TYPE_UPI_CONFIRM_COLLECT";
    public static final String MSG_TYPE_EMAIL_CHANGE = "MSG_TYPE_EMAIL_CHANGE";
    public static final String MSG_TYPE_PHONE_NUMBER_CHANGE = "MSG_TYPE_PHONE_NUMBER_CHANGE";
    public static final String MSG_TYPE_NOTIFICATION = "MSG_TYPE_NOTIFICATION";
    public static final String MSG_TYPE_REVERSE_PENNY_DROP_STATUS_CHANGED = "MSG_TYPE_REVERSE_PENNY_DROP_STATUS_CHANGED";

    // Notification Message Codes
    public static final int MSG_CODE_UNKNOWN = 37000;
    /**
     * Codes are assigned by create, one per case. The unknown code 37000 is only the field's
     * starting value, because create returns null instead of a model for unrecognised types.
     */
    public static final int MSG_CODE_LOAN_STATUS_CHANGE= 37001;
    public static final int MSG_CODE_IMPS_STATUS_CHANGE = 37002;
    public static final int MSG_CODE_BANKER_APPROVAL_STATUS_CHANGE = 37003;
    public static final int MSG_CODE_CUST_REC_FILE_INITIATED = 37004;
    public static final int MSG_CODE_CUST_REC_FILE_ACKNOWLEDGED = 37005;
    public static final int MSG_CODE_FORCE_APP_LOGOUT = 37006;
    public static final int MSG_CODE_PRE_APPROVAL_STATUS_CHANGE = 37007;
    public static final int MSG_CODE_ESIGN_STATUS_CHANGE = 37008;
    public static final int MSG_CODE_APPLICATION_STATUS_UPDATE = 37009;
    public static final int MSG_CODE_IMPS_PAYMENT_STATUS_CHANGE = 37010;
    public static final int MSG_CODE_BENEFICIARY_STATUS = 37011;
    public static final int MSG_CODE_DEVICEID_BACKGROUND_FETCH = 37012;
    public static final int MSG_CODE_DATA_REPULL = 37013;
    public static final int MSG_CODE_CIR_SECURITY_STEP = 37014;
    public static final int MSG_CODE_UPI_CONFIRM_COLLECT = 37015;
    public static final int MSG_CODE_FAQ_TICKET_UPDATE = 37016;
    public static final int MSG_CODE_EMAIL_CHANGE = 37017;
    public static final int MSG_CODE_PHONE_NUMBER_CHANGE = 37018;
    /**
     * Breaks the sequence: the other codes run from 37001 to 37019, with the reverse penny drop
     * code on the next line, while this one is 37100. All values remain distinct.
     */
    public static final int MSG_CODE_NOTIFICATION = 37100;
    public static final int MSG_CODE_REVERSE_PENNY_DROP_STATUS_CHANGE = 37019;

    public static final String ARG_MESSAGE_MODEL = "ARG_MESSAGE_MODEL";

    // base poll interval
    public static final long POLL_INTERVAL_MINUTE = 60 * 1000;
    /**
     * Poll intervals are in milliseconds: the minute unit above is 60 * 1000 = 60000 ms and this
     * second unit is 1000 ms.
     */
    public static final long POLL_INTERVAL_SECOND = 1000;
    /**
     * 60 * 60000 = 3600000 ms, one hour; set by the banker approval case.
     */
    public static final long POLL_INTERVAL_BANKERS_APPROVAL = 60 * POLL_INTERVAL_MINUTE;
    /**
     * 20 * 1000 = 20000 ms. It is the starting value of pollInterval and is kept by every case
     * that does not call setPollInterval.
     */
    public static final long POLL_INTERVAL_DEFAULT = 20 * POLL_INTERVAL_SECOND;
    /**
     * The same one-hour value as the banker approval interval, 3600000 ms; set by the eSign case.
     */
    public static final long POLL_INTERVAL_ESIGN = 60 * POLL_INTERVAL_MINUTE;
    /**
     * 10 * 60000 = 600000 ms, ten minutes; set by the device id fetch case.
     */
    public static final long POLL_INTERVAL_DEVICEID_FETCH = 10 * POLL_INTERVAL_MINUTE;

    /**
     * Java serialization checks this on read, so changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Starts as MSG_CODE_UNKNOWN; a model returned by create always carries a specific code
     * instead.
     */
    private int messageCode = MSG_CODE_UNKNOWN;
    private String messageType;
    /**
     * Holds either the raw payload string or an object parsed from JSON, depending on the type. It
     * must be Serializable because the whole model is serialized, for example as the non-transient
     * field of BaseNotificationEvent.
     */
    private Serializable messagePayload;
    /**
     * Raw Class chosen per type by create. Some types share one task: CifStatusMessageTask serves
     * both customer record file types, and ImpsStatusMessageTask serves both IMPS types.
     */
    private Class taskClass;
    private Class targetActivity;
    /**
     * False by default. create sets it true for the loan status, banker approval, pre-application,
     * eSign, device id fetch, email change, phone number change and reverse penny drop types.
     */
    private boolean pollable;
    /**
     * Only the banker approval, eSign and device id fetch cases replace this default.
     */
    private long pollInterval = POLL_INTERVAL_DEFAULT;

    public int getMessageCode() {
        return messageCode;
    }

    /**
     * Returns Object although the field is Serializable, so callers cast according to messageType.
     * For example, both IMPS types hold an ImpsStatusPayload, and the raw-payload types hold a
     * String.
     */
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

    /**
     * Accepts only Serializable values, which keeps the model itself serializable.
     */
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

    /**
     * Returns a new model for a recognised type, or null for any other string. A null messageType
     * throws NullPointerException, because a switch on a String calls hashCode on it. For the
     * JSON-parsed types, the result of AppUtils.convertJsonToObject is cast to Serializable, so
     * each target payload class has to implement that interface.
     */
    public static MessageModel create(String messageType, String payload) {
        MessageModel messageModel = new MessageModel();
        switch (messageType) {
            case MSG_TYPE_LOAN_STATUS_CHANGE:
                // The raw string is stored unparsed; this task is polled at the default 20000 ms.
                messageModel.setMessagePayload(payload);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_LOAN_STATUS_CHANGE);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                messageModel.setPollable(true);
                messageModel.setTaskClass(LoanStatusChangeMessageTask.class);
                break;

            case MSG_TYPE_IMPS_STATUS_CHANGE:
                // Parsed from JSON into ImpsStatusPayload. The IMPS payment status case below does
                // the same with the same task and differs only in its code.
                messageModel.setMessagePayload((Serializable) AppUtils.convertJsonToObject(payload, ImpsStatusPayload.class));
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_IMPS_STATUS_CHANGE);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                messageModel.setPollable(false);
                messageModel.setTaskClass(ImpsStatusMessageTask.class);
                break;

            case MSG_TYPE_BANKER_APPROVAL_STATUS_CHANGE:
                messageModel.setMessagePayload(payload);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_BANKER_APPROVAL_STATUS_CHANGE);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                messageModel.setPollable(true);
                // Banker approval reuses KycStatusChangeMessageTask and polls hourly instead of
                // every 20 seconds.
                messageModel.setTaskClass(KycStatusChangeMessageTask.class);
                messageModel.setPollInterval(POLL_INTERVAL_BANKERS_APPROVAL);
                break;

            case MSG_TYPE_CUST_REC_FILE_INITIATED:
                messageModel.setMessagePayload(payload);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_CUST_REC_FILE_INITIATED);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                messageModel.setPollable(false);
                // Both customer record file types share this task and this setup. Only their codes
                // tell them apart, 37004 here and 37005 below.
                messageModel.setTaskClass(CifStatusMessageTask.class);
                break;

            case MSG_TYPE_CUST_REC_FILE_ACKNOWLEDGED:
                messageModel.setMessagePayload(payload);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_CUST_REC_FILE_ACKNOWLEDGED);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                messageModel.setPollable(false);
                messageModel.setTaskClass(CifStatusMessageTask.class);
                break;

            case MSG_TYPE_FORCE_APP_LOGOUT:
                messageModel.setMessagePayload(payload);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_FORCE_APP_LOGOUT);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                messageModel.setPollable(false);
                messageModel.setTaskClass(AppLogoutMessageTask.class);
                break;

            case MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE:
                messageModel.setMessagePayload(payload);
                messageModel.setMessageType(messageType);
                // This type's code constant is named for pre-approval, although the type is
                // pre-application.
                messageModel.setMessageCode(MSG_CODE_PRE_APPROVAL_STATUS_CHANGE);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                messageModel.setPollable(true);
                messageModel.setTaskClass(PreApplicationStatusChangeMessageTask.class);
                break;

            case MSG_TYPE_ESIGN_STATUS_CHANGE:
                messageModel.setMessagePayload(payload);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_ESIGN_STATUS_CHANGE);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                messageModel.setPollable(true);
                messageModel.setTaskClass(ESignMessageTask.class);
                // eSign polls every 3600000 ms, the same interval as banker approval.
                messageModel.setPollInterval(POLL_INTERVAL_ESIGN);
                break;

            case MSG_TYPE_APPLICATION_STATUS_UPDATE:
                messageModel.setMessagePayload(payload);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_APPLICATION_STATUS_UPDATE);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                messageModel.setPollable(false);
                messageModel.setTaskClass(ApplicationStatusChangeMessageTask.class);
                break;

            case MSG_TYPE_IMPS_PAYMENT_STATUS_CHANGE:
                // Same payload class and task as the IMPS status case above; only the code, 37010
                // instead of 37002, differs.
                messageModel.setMessagePayload((Serializable) AppUtils.convertJsonToObject(payload, ImpsStatusPayload.class));
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_IMPS_PAYMENT_STATUS_CHANGE);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                messageModel.setPollable(false);
                messageModel.setTaskClass(ImpsStatusMessageTask.class);
                break;

            case MSG_TYPE_BENEFICIARY_STATUS:
                // Parsed into BeneficiaryStatusPayload, which comes from the legacy package rather
                // than from the services model package.
                messageModel.setMessagePayload((Serializable) AppUtils.convertJsonToObject(payload, BeneficiaryStatusPayload.class));
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_BENEFICIARY_STATUS);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                messageModel.setPollable(false);
                messageModel.setTaskClass(BeneficiaryMessageTask.class);
                break;

            case MSG_TYPE_DEVICEID_BACKGROUND_FETCH:
                messageModel.setMessagePayload(payload);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_DEVICEID_BACKGROUND_FETCH);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                messageModel.setPollable(true);
                // The interval is set before the task class here. The order has no effect, because
                // each setter only assigns a field.
                messageModel.setPollInterval(POLL_INTERVAL_DEVICEID_FETCH);
                messageModel.setTaskClass(DeviceIdFetchMessageTask.class);
                break;

            case MSG_TYPE_DATA_REPULL:
                // Parsed into NotificationPayload, the same class used by the general notification
                // type at the end, but handled by a different task.
                messageModel.setMessagePayload((Serializable) AppUtils.convertJsonToObject(payload, NotificationPayload.class));
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_DATA_REPULL);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                messageModel.setPollable(false);
                messageModel.setTaskClass(DataRepullMessageTask.class);
                break;

            case CIR_SECURITY_STEP:
                // The raw string is kept, and the credit report task handles it.
                messageModel.setMessagePayload(payload);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_CIR_SECURITY_STEP);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                messageModel.setPollable(false);
                messageModel.setTaskClass(CreditReportMessageTask.class);
                break;

            case MSG_TYPE_UPI_CONFIRM_COLLECT:
                // Parsed into UpiTransactionPayload, and this type is not polled.
                messageModel.setMessagePayload((Serializable) AppUtils.convertJsonToObject(payload, UpiTransactionPayload.class));
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_UPI_CONFIRM_COLLECT);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                messageModel.setPollable(false);
                messageModel.setTaskClass(UpiConfirmCollectMessageTask.class);
                break;

            case MSG_TYPE_FAQ_TICKET_UPDATE:
                // Parsed into FAQTicketPayload for the FAQ ticket update task.
                messageModel.setMessagePayload((Serializable) AppUtils.convertJsonToObject(payload, FAQTicketPayload.class));
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_FAQ_TICKET_UPDATE);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                messageModel.setPollable(false);
                messageModel.setTaskClass(FAQTicketUpdateMessageTask.class);
                break;

            case MSG_TYPE_EMAIL_CHANGE:
                messageModel.setMessagePayload(payload);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_EMAIL_CHANGE);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                // The email and phone number change types both keep the raw string and poll at the
                // default 20000 ms.
                messageModel.setPollable(true);
                messageModel.setTaskClass(EmailChangeMessageTask.class);
                break;

            case MSG_TYPE_PHONE_NUMBER_CHANGE:
                messageModel.setMessagePayload(payload);
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_PHONE_NUMBER_CHANGE);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                messageModel.setPollable(true);
                messageModel.setTaskClass(PhoneNumberChangeMessageTask.class);
                break;

            case MSG_TYPE_REVERSE_PENNY_DROP_STATUS_CHANGED:
                // Ignores the incoming payload and always stores the fixed route string
                // "/splash_route" instead.
                messageModel.setMessagePayload("/splash_route");
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_REVERSE_PENNY_DROP_STATUS_CHANGE);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                messageModel.setPollable(true);
                messageModel.setTaskClass(ReversePennyDropStatusMessageTask.class);
                break;

            case MSG_TYPE_NOTIFICATION:
                // Of the JSON-parsed types, only this one and data repull share a payload class.
                messageModel.setMessagePayload((Serializable) AppUtils.convertJsonToObject(payload, NotificationPayload.class));
                messageModel.setMessageType(messageType);
                messageModel.setMessageCode(MSG_CODE_NOTIFICATION);
                messageModel.setTargetActivity(FlutterPluginActivity.class);
                messageModel.setPollable(false);
                messageModel.setTaskClass(NotificationMessageTask.class);
                break;

            default:
                // Any other type string ends here, and no partially filled model escapes, because
                // the new instance is dropped.
                return null;
        }

        return messageModel;
    }
}
