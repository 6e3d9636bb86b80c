/*
 * Describes one queueable event carrying its name, id, attribute JSON, email, device id and app
 * version label. The device time is kept as a formatted string, and the event time reported to
 * QueueableEvent is parsed back from that string. The event time therefore reflects only what
 * setDeviceTime last stored. Construction fills the device id from the advertising-id helper,
 * which needs the application instance.
 */
package com.zalridex.belleria.app.business.model;

import android.support.annotation.StringDef;

import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.common.util.AdvertisingIdHelper;
import com.zalridex.belleria.app.common.util.DateUtils;

import java.util.Date;

import org.json.JSONObject;

public class Event extends QueueableEvent {

    /**
     * Restricts annotated parameters to the six key constants declared below.
     */
    @StringDef({MT_REFERENCE_NUMBER, REFERRAL_CODE, PHONE_NUMBER, SOURCE, URL, REFERENCE})
    @interface EventParam {
    }

    public static final String EVENT_ATTRIBUTE_SET = "Event Attribute Set";
    public static final String MT_REFERENCE_NUMBER = "MTRefNo";
    public static final String REFERRAL_CODE = "referralCode";
    public static final String PHONE_NUMBER = "phone";
    public static final String SOURCE = "source";
    public static final String URL = "url";
    public static final String REFERENCE = "reference";

    /**
     * Transient, so Java serialization leaves it out; the getters never read it and derive the
     * date from deviceTime instead.
     */
    private transient Date deviceTimeDate;

    private String emailId;
    private String deviceId;
    private String eventId;
    private String eventName;
    private String deviceTime;
    private JSONObject eventAttributes;
    private String versionCode;
    private static final String VERSION_CODE_PREFIX = "BelleRia_Android_";

    public Event() {
        setDeviceId(AdvertisingIdHelper.getDeviceId(MTApplication.getInstance()));
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public Date getDeviceTimeDate() {
        // Rebuilds the Date from the stored string on every call, so the result carries only the
        // precision the preferred pattern keeps.
        return DateUtils.parseWithPreferredPattern(deviceTime);
    }

    public String getEmailId() {
        return emailId;
    }

    public JSONObject getEventAttributes() {
        return eventAttributes;
    }

    @Override
    public String getEventId() {
        return eventId;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public Date getEventTime() {
        // Derived from the deviceTime string, not from the transient date field.
        return getDeviceTimeDate();
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceTime(Date deviceTime) {
        this.setDeviceTimeDate(deviceTime);
        // Both forms are updated together so the transient date and the serialized string describe
        // the same moment.
        this.deviceTime = DateUtils.formatWithPreferredPattern(deviceTime);
    }

    public void setDeviceTimeDate(Date dTimeDate) {
        deviceTimeDate = dTimeDate;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEventAttributes(JSONObject eventAttributeJSON) {
        eventAttributes = eventAttributeJSON;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setVersionCode(int versionCode) {
        // For example, version code 42 is stored as "BelleRia_Android_42".
        this.versionCode = VERSION_CODE_PREFIX + versionCode;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
