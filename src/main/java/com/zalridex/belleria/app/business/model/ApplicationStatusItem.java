/*
 * Holds one entry of an application's status list: a status string, a sequence number, a
 * modification time, a code, display texts and an optional appointment string. Items sort by
 * sequence through compareTo. The public string constants are fixed values that other code
 * compares against, such as HELD, which ApplicationStatus matches against the status field.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

import java.util.Date;

public class ApplicationStatusItem implements Entity, Comparable<ApplicationStatusItem> {

    public static final String STARTED = "STARTED";
    public static final String EXPIRED = "EXPIRED";
    public static final String COMPLETED = "COMPLETED";
    public static final String UNBEGUN = "UNBEGUN";
    public static final String CONFIRMED = "CONFIRMED";
    public static final String APPOINTMENT_PURPOSE = "TELE_VERIFICATION";
    public static final String APPOINTMENT_REQUIRED = "REQUIRED";
    public static final String HELD = "HELD";
    public static final String CREDIT_DECISION = "credit_decision";
    public static final String FINAL_APPROVAL = "final_approval";
    public static final String DOCUMENTS_COLLECTION = "doc_collection";
    public static final String DOCUMENTS_VERIFICATION = "documents_verification";
    public static final String E_SIGN_ELIGIBILITY = "e_sign_eligibility";
    public static final String TELE_VERIFICATION = "tele_verification";
    public static final String DOCUMENTS_UPLOADED = "documents_uploaded";
    public static final String PRE_APPROVED_AMOUNT = "pre_approved_amount";
    public static final String CREATED_PROFILE = "created_profile";

    public static final String IS_SLOT_REQUESTED = "SLOT_REQUESTED";
    private String appointment;
    private String status;
    private Date modifiedAt;
    /**
     * Sort key used by compareTo; it defaults to 0 when never set, so items without a sequence tie
     * with each other.
     */
    private int sequence;
    private String code;
    private String message;
    private String title;
    private String subtitle;

    /**
     * Orders items by ascending sequence, so sorting puts the lowest sequence first; equal
     * sequences return 0 and keep their relative order under a stable sort such as
     * Collections.sort. Comparing instead of subtracting stops pairs like Integer.MIN_VALUE and 1
     * from overflowing into the wrong sign. A null argument throws NullPointerException.
     */
    @Override
    public int compareTo(final ApplicationStatusItem another) {
        if (sequence < another.sequence) {
            return -1;
        } else if (sequence > another.sequence) {
            return 1;
        } else {
            return 0;
        }
    }

    public String getAppointment() {
        return appointment;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Date getModifiedAt() {
        return modifiedAt;
    }

    public int getSequence() {
        return sequence;
    }

    public String getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setAppointment(final String appointment) {
        this.appointment = appointment;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setModifiedAt(final Date modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setSequence(final int sequence) {
        this.sequence = sequence;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(final String title) {
        this.title = title;
    }


    /**
     * Both nested annotation types declare no members, retention or target, and are visible only
     * inside this package.
     */
    @interface Status {
    }

    @interface Code {
    }
}
