/*
 * Data holder for an actionable item: an id, a type string and a string map of extra data. The
 * constants list the type values the app knows. ActionableType is a StringDef with source
 * retention, so lint checks parameters annotated with it, but nothing is enforced at runtime, and
 * setType accepts any string.
 */
package com.zalridex.belleria.app.libs.base.config.actioncenter.model;

import androidx.annotation.StringDef;

import com.zalridex.common.framework.model.DomainModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public class ActionableItem implements DomainModel {
    private static final long serialVersionUID = 1L;
    public static final String ACTIONABLE_CARD_BENEFICIARY_DETAILS = "beneficiary_details_pending";
    public static final String ACTIONABLE_CREDIT_LIMIT_INCREASE_ELIGIBLE = "cm_limit_increase_consent";
    public static final String ACTIONABLE_MORATORIUM_CONSENT = "moratorium_consent";
    public static final String ACTIONABLE_KYC_UPLOAD_PENDING = "kyc_upload_pending";
    public static final String ACTIONABLE_GOLD_LOAN_FINCARE = "gold_loan_fincare";
    public static final String ACTIONABLE_GOLD_LOAN_RUPTOK = "gold_loan_ruptok";
    public static final String ACTIONABLE_GOLD_LOAN_INDIAGOLD = "gold_loan_indiagold";
    public static final String ACTIONABLE_GOLD_LOAN_MUTHOOT = "gold_loan_muthoot_red";
    public static final String ACTIONABLE_SET_APP_PASSCODE = "app_passcode_pending";

    /**
     * ACTIONABLE_CARD_ERROR_RETRY and ACTIONABLE_CARD_ERROR_RETRY_ID are separate constants, and
     * both are allowed values in ActionableType.
     */
    public static final String ACTIONABLE_CARD_ERROR_RETRY = "error_retry";

    public static final String ACTIONABLE_CARD_ERROR_RETRY_ID = "404";
    public static final String ACTIONABLE_ESIGN_PENDING = "esign_pending";
    public static final String ACTIONABLE_REJECTION_FEEDBACK = "rejection_feedback";
    public static final String ACTIONABLE_LINE_ISSUED_FEEDBACK = "line_issued_feedback";
    public static final String ACTIONABLE_SETUP_MANDATE_COMPLETE = "setup_mandate_completed";

    public static final String ACTIONABLE_REFER_AND_EARN = "refer_and_earn";

    public static final String ACTIONABLE_RENT_PAYMENT_REMINDER = "rent_payment_reminder";

    public static final String ACTIONABLE_SUBMIT_BANK_STATEMENT_POS = "submit_bank_statement_pos";

    public static final String ACTIONABLE_SUBMIT_FINANCE_REPORT = "submit_finance_report";



    /**
     * Every constant declared above is listed here, so adding a new type means adding it to this
     * list as well, or lint rejects it where ActionableType is required.
     */
    @StringDef({ACTIONABLE_CARD_BENEFICIARY_DETAILS, ACTIONABLE_CREDIT_LIMIT_INCREASE_ELIGIBLE, ACTIONABLE_MORATORIUM_CONSENT, ACTIONABLE_KYC_UPLOAD_PENDING, ACTIONABLE_GOLD_LOAN_FINCARE, ACTIONABLE_GOLD_LOAN_RUPTOK, ACTIONABLE_GOLD_LOAN_INDIAGOLD, ACTIONABLE_CARD_ERROR_RETRY, ACTIONABLE_CARD_ERROR_RETRY_ID, ACTIONABLE_GOLD_LOAN_MUTHOOT, ACTIONABLE_ESIGN_PENDING,ACTIONABLE_REJECTION_FEEDBACK,ACTIONABLE_LINE_ISSUED_FEEDBACK,ACTIONABLE_SET_APP_PASSCODE,ACTIONABLE_SETUP_MANDATE_COMPLETE,ACTIONABLE_REFER_AND_EARN,ACTIONABLE_RENT_PAYMENT_REMINDER, ACTIONABLE_SUBMIT_BANK_STATEMENT_POS,ACTIONABLE_SUBMIT_FINANCE_REPORT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionableType {

    }


    /**
     * Plain fields with no validation. A missing id, type or data simply stays null.
     */
    private String id;
    private String type;
    private Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
