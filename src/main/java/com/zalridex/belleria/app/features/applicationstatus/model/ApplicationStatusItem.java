/*
 * Describes one step of an application's progress. It holds the string constants for status and
 * code values, the appointment values, the per-item fields, and an ordering by sequence. The two
 * @StringDef annotations let lint check String parameters and fields marked @Status or @Code
 * against these constants. They are retained only in source, so nothing stops other strings from
 * arriving at runtime. All comparisons against these values elsewhere use equals or switch, which
 * are case-sensitive.
 */
package com.zalridex.belleria.app.features.applicationstatus.model;

import androidx.annotation.StringDef;

import com.zalridex.common.framework.model.DomainModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class ApplicationStatusItem implements DomainModel, Comparable<ApplicationStatusItem> {

    @StringDef(value = {
            UNBEGUN,
            STARTED,
            CONFIRMED,
            COMPLETED,
            EXPIRED,
            HELD,
            IS_SLOT_REQUESTED
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    public static final String UNBEGUN = "UNBEGUN";
    public static final String STARTED = "STARTED";
    public static final String CONFIRMED = "CONFIRMED";
    public static final String COMPLETED = "COMPLETED";
    public static final String EXPIRED = "EXPIRED";
    public static final String HELD = "HELD";
    /**
     * The stored value is "SLOT_REQUESTED", without the IS_ prefix the constant name carries, so
     * compare against the constant rather than a literal built from its name.
     */
    public static final String IS_SLOT_REQUESTED = "SLOT_REQUESTED";

    /**
     * Code values are lower-case snake case, unlike the Status values.
     */
    @StringDef(value = {
            CREATED_PROFILE ,
            DOCUMENTS_UPLOADED,
            DOCUMENTS_VERIFICATION,
            TELE_VERIFICATION,
            CREDIT_DECISION,
            FINAL_APPROVAL,
            SETUP_EMI_REPAYMENT,
            PRE_APPROVED_AMOUNT,
            BANK_TRANSFER_SUCCESS,
            LOAN_APPLICATION_FORM,
            DOCUMENTS_COLLECTION,
            E_SIGN_ELIGIBILITY,
            LOAN_APPLICATION_FORM_OD,
            COMPLETE_YOUR_PROFILE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Code {
    }

    public static final String CREATED_PROFILE = "created_profile";
    public static final String DOCUMENTS_UPLOADED = "documents_uploaded";
    public static final String DOCUMENTS_VERIFICATION = "documents_verification";
    public static final String TELE_VERIFICATION = "tele_verification";
    public static final String CREDIT_DECISION = "credit_decision";
    public static final String FINAL_APPROVAL = "final_approval";
    public static final String SETUP_EMI_REPAYMENT = "setup_emi_repayment";
    public static final String PRE_APPROVED_AMOUNT = "pre_approved_amount";
    public static final String BANK_TRANSFER_SUCCESS = "bank_transfer_success";
    public static final String LOAN_APPLICATION_FORM = "loan_application_form";
    public static final String LOAN_APPLICATION_FORM_OD = "loan_application_form_od";
    /**
     * The value is "doc_collection", which differs from the spelling of the constant name.
     */
    public static final String DOCUMENTS_COLLECTION = "doc_collection";
    public static final String E_SIGN_ELIGIBILITY = "e_sign_eligibility";
    public static final String COMPLETE_YOUR_PROFILE = "complete_your_profile";


    /**
     * These appointment values are outside both StringDefs. APPOINTMENT_PURPOSE is upper-case
     * "TELE_VERIFICATION", so it does not equal the lower-case TELE_VERIFICATION code.
     */
    public static final String APPOINTMENT_REQUIRED = "REQUIRED";
    public static final String APPOINTMENT_PURPOSE = "TELE_VERIFICATION";
    public static final String APPOINTMENT_PURPOSE_DOC_PICKUP = "DOCUMENT_PICKUP";
    private String appointment;
    private String code;
    private String message;
    private Date modifiedAt;
    /**
     * Percentage is kept as text, so any arithmetic on it needs parsing first.
     */
    private String percentage;
    /**
     * Sequence defaults to 0 when never set, and it is the only field compareTo looks at.
     */
    private int sequence;
    private String status;
    private String title;
    private String subtitle;

    public String getAppointment () {
        return appointment;
    }

    public String getCode () {
        return code;
    }

    public String getMessage () {
        return message;
    }

    public Date getModifiedAt () {
        return modifiedAt;
    }

    public String getPercentage () {
        return percentage;
    }

    public int getSequence () {
        return sequence;
    }

    public String getStatus () {
        return status;
    }

    public String getSubtitle () {
        return subtitle;
    }

    public String getTitle () {
        return title;
    }

    public void setAppointment (String appointment) {
        this.appointment = appointment;
    }

    public void setCode (String code) {
        this.code = code;
    }

    public void setMessage (String message) {
        this.message = message;
    }

    public void setModifiedAt (Date modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setPercentage (String percentage) {
        this.percentage = percentage;
    }

    public void setSequence (int sequence) {
        this.sequence = sequence;
    }

    public void setStatus (String status) {
        this.status = status;
    }

    public void setSubtitle (String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle (String title) {
        this.title = title;
    }

    /**
     * Orders items by ascending sequence. For example, sequence 2 against 5 gives -1, and 5
     * against 2 gives 1. Explicit comparisons are used instead of subtraction, so extreme int
     * values cannot overflow. Two items with equal sequences compare as 0 even when every other
     * field differs. A null argument throws NullPointerException.
     */
    @Override
    public int compareTo (ApplicationStatusItem o) {
        if (this.sequence < o.sequence) {
            return -1;
        }
        if (this.sequence > o.sequence) {
            return 1;
        }

        return 0;
    }
}
