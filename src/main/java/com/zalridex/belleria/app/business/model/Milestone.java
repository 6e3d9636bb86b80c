/*
 * Event carried through the QueueableEvent machinery, holding a name, the time it was raised, an
 * id and string attributes. The overridden getters expose the fields "name" and "raisedAt" as the
 * event name and event time, and the matching setters write to those same fields. The constants
 * give the allowed event names and attribute keys, and two StringDef annotations group them for
 * lint checks.
 */
package com.zalridex.belleria.app.business.model;

import android.support.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.util.Date;
import java.util.Map;

public class Milestone extends QueueableEvent {

    /**
     * Restricts annotated fields to the six event-name constants below; it is checked by lint
     * only, not at runtime.
     */
    @Target(ElementType.FIELD)
    @StringDef(value = {QUAL_USER_INTERESTED, QUAL_USER_NOT_INTERESTED, QUAL_CREDIT_PROFILE_SELF_EMPLOYED,
            QUAL_BLOCK_CREDIT_PROFILE_SELF_EMPLOYED, QUAL_BLOCK_CITY, QUAL_BLOCK_AGE})
    @interface MilestoneEvent {
    }

    /**
     * Restricts annotated fields to the attribute keys dob and city.
     */
    @Target(ElementType.FIELD)
    @StringDef(value = {MILESTONE_PARAM_DOB, MILESTONE_PARAM_CITY})
    @interface MilestoneParam {
    }

    public static final String QUAL_USER_INTERESTED = "QUAL.USER.INTERESTED";
    public static final String QUAL_USER_NOT_INTERESTED = "QUAL.USER.NOT_INTERESTED";
    public static final String QUAL_CREDIT_PROFILE_SELF_EMPLOYED = "QUAL.SELF_EMP.CREDIT_PROFILE";
    public static final String QUAL_BLOCK_CREDIT_PROFILE_SELF_EMPLOYED = "QUAL.BLOCK.CR_PROFILE";
    public static final String QUAL_BLOCK_CITY = "QUAL.BLOCK.CITY";
    public static final String QUAL_BLOCK_AGE = "QUAL.BLOCK.AGE";
    /**
     * Key constants for the attributes map, as listed by MilestoneParam.
     */
    public static final String MILESTONE_PARAM_DOB = "dob";
    public static final String MILESTONE_PARAM_CITY = "city";

    private String name;
    private Date raisedAt;
    private String eventId;

    /**
     * Gson reads and writes this map under the JSON key "attrs" instead of the field name.
     */
    @SerializedName("attrs")
    private Map<String, String> attributes;

    public Map<String, String> getAttributes() {
        return attributes;
    }

    @Override
    public String getEventId() {
        return eventId;
    }

    @Override
    public String getEventName() {
        return name;
    }

    @Override
    public Date getEventTime() {
        return raisedAt;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String name) {
        this.name = name;
    }

    public void setEventTime(Date raisedAt) {
        this.raisedAt = raisedAt;
    }
}
