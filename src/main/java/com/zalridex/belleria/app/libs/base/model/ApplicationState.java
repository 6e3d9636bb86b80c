/*
 * Models where a user's application stands, built around a status code of the form coarse.fine
 * with five digits on each side, and offers checks that place that code in a stage. Every order
 * check ends in the three-argument isApplicationStatusCode, which takes the chosen part of the
 * stored code from getApplicationStatusCodeComponent and compares it to a given string with
 * compareToIgnoreCase; the range overload joins two such checks. Because the listed codes share
 * one width, string order here matches numeric order. The stored code must be set before any
 * check, since a null code fails on split. Separate lists hold qualification-block milestones and
 * required app permissions, and a map of interest answers is read against the active credit line.
 */
package com.zalridex.belleria.app.libs.base.model;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo;

import java.util.List;
import java.util.Map;

public class ApplicationState implements DomainModel {

    /**
     * Codes sort as strings, so each constant is a point on one scale; for example
     * ELIGIBILITY_EVALUATION_INITIATED "10000.29000" sorts after QUAL_CREATED "10000.10000" but
     * before ELIGIBILITY_EVALUATION_PENDING "20000.10000".
     */
    public static final String QUAL_CREATED = "10000.10000";

    /**
     * Coarse - 10000
     */
    public static final String ELIGIBILITY_EVALUATION_INITIATED = "10000.29000";

    /**
     * Fine - 10000
     */
    public static final String QUAL_REJECTED = "90000.10000";

    /**
     * Milestone names, not status codes: isQualBlock matches them by exact, case-sensitive list
     * membership, so they take no part in ordering.
     */
    public static final String QUAL_BLOCK_AGE = "QUAL.BLOCK.AGE";
    public static final String QUAL_BLOCK_SALARY = "QUAL.BLOCK.SALARY";
    public static final String QUAL_BLOCK_PARTNER_REAPPLICATION = "QUAL.BLOCK.PARTNER.REAPPLICATION";
    public static final String QUAL_BLOCK_CITY = "QUAL.BLOCK.CITY";
    public static final String QUAL_BLOCK_EMPLOYMENT = "QUAL.BLOCK.EMPLOYMENT";
    public static final String QUAL_BLOCK_AADHAAR = "QUAL.BLOCK.AADHAAR";
    public static final String QUAL_BLOCK_EMPLOYMENT_JOB_TYPE = "QUAL.BLOCK.EMPLOYMENT.JOB_TYPE";
    public static final String QUAL_BLOCK_INVITE_CODE = "QUAL.BLOCK.INVITE.CODE";
    public static final String QUAL_BLOCK_EMPLOYMENT_EMPLOYMENT_TYPE = "QUAL.BLOCK.EMPLOYMENT.EMPLOYMENT_TYPE";
    public static final String QUAL_BLOCK_EMPLOYMENT_YEARS = "QUAL.BLOCK.EMPLOYMENT.YEARS";
    public static final String QUAL_BLOCK_PINCODE = "QUAL.BLOCK.PINCODE";
    public static final String QUAL_BLOCK_COMPANY_NAME = "QUAL.BLOCK.COMPANY.NAME";
    public static final String QUAL_BLOCK_COMPANY_TYPE_NAME = "QUAL.BLOCK.COMPANY.TYPE.NAME";
    public static final String QUAL_BLOCK_OFFICE_EMAIL = "QUAL.BLOCK.OFFICE.EMAIL";
    public static final String QUAL_BLOCK_SIGNUP_SOURCE = "QUAL.BLOCK.SIGNUP.SOURCE";
    public static final String QUAL_BLOCK_AD_SOURCE = "QUAL.BLOCK.AD.SOURCE";
    public static final String QUAL_BLOCK_PHONE = "QUAL.BLOCK.PHONE";
    public static final String QUAL_BLOCK_APP_VERSION = "QUAL.BLOCK.APP.VERSION";
    public static final String QUAL_BLOCK_CREDIT_FINANCE_HISTORY = "QUAL.BLOCK.CREDIT_FINANCE.HISTORY";

    /**
     * Coarse - 20000
     */
    public static final String ELIGIBILITY_EVALUATION_PENDING = "20000.10000";
    public static final String ELIGIBILITY_EVALUATION_SUCCESS = "20000.50000";

    /**
     * Coarse - 30000
     */
    public static final String AIP_SUBMITTED = "30000.10000";
    public static final String AIP_NOHIT = "30000.10900";
    public static final String AIP_CUSTOMER_INTERACTION_OVER = "30000.11109";
    public static final String AIP_ADDRESS_REQD = "30000.15000";
    public static final String AIP_INTERESTED = "30000.75000";
    public static final String AIP_SUCCESS = "30000.50000";
    /**
     * The three AIP rejection codes sit in the 90000 group, so they sort above every 30000 to
     * 80000 code; isPostSubmit, for example, is also true for AIP_EXPIRED "90000.90000".
     */
    public static final String AIP_REJECTED = "90000.30000";
    public static final String AIP_NOT_INTERESTED = "90000.31000";
    public static final String AIP_EXPIRED = "90000.90000";

    /**
     * Coarse - 40000
     */
    public static final String ONBRD_SUCCESS = "40000.30000";
    /**
     * Same value as ONBRD_SUCCESS, so a check against either constant gives the same answer.
     */
    public static final String ONBRD_MT_CREDIT_COMPLETE = "40000.30000";

    /**
     * Coarse - 80000
     */
    public static final String CM_COARSE = "80000";
    /**
     * CM_LINE_APPROVED is the exclusive upper bound of isAipSuccess and the inclusive lower bound
     * of isInCreditManagement, so the two never hold at once.
     */
    public static final String CM_LINE_APPROVED = "80000.10000";
    public static final String CM_LINE_ISSUED = "80000.20000";
    public static final String CM_LINE_STARTED = "80000.30000";

    /**
     * Coarse = 90000
     */
    public static final String REJECTED_COARSE = "90000";

    /**
     * Banker's decision
     * <p/>
     * Coarse = 80000
     */
    public static final String BANKER_DECISION = "80000.00000";
    /**
     * BANKER_DECISION "80000.00000" is the lowest 80000 code and sorts below CM_LINE_APPROVED, so
     * it still counts as AIP success; UNKNOWN_REJECTED is the lowest 90000 code and the lower
     * bound of isAipRejected.
     */
    public static final String UNKNOWN_REJECTED = "90000.00000";

    /**
     * Coarse = 90000
     */
    public static final String CM_LINE_CLOSED = "90000.99000";

    private boolean canEsign;

    /**
     * List of permissions required by the user
     */
    private List<String> appPermissionsRequired;

    /**
     * Current application status of the user.
     */
    private String applicationStatus;

    /**
     * The application status code
     */
    private String applicationStatusCode;

    private String currentPartnerCode;

    /**
     * Status of eSign
     */
    private String eSignStatus;

    private String newApplicationStatus;

    /**
     * Milestones at which the application is blocked.
     */
    private List<String> qualBlockMilestones;

    /**
     * User interest, keyed by credit line type.
     */
    private Map<String, String> userInterestStatus;

    /**
     * @param cc The component of the application status code to be extracted
     * @return The {@code cc} component of {@link #applicationStatusCode}
     */
    private String getApplicationStatusCodeComponent(ApplicationStatusCodeComponent cc) {
        // Splits on a literal dot; the regex escape matters, since a bare "." would match every
        // character and leave no parts. A null stored code throws NullPointerException here.
        String[] components = applicationStatusCode.split("\\.");
        // A code without exactly one dot, such as "90000", is returned whole for every cc, so a
        // COARSE or FINE check then compares the full stored string.
        if (components.length != 2) {
            return applicationStatusCode;
        }

        switch (cc) {
            case WHOLE:
                return applicationStatusCode;

            case COARSE:
                return components[0];

            case FINE:
                return components[1];

            default:
                return applicationStatusCode;
        }
    }

    public boolean canEsign() {
        return canEsign;
    }

    public List<String> getAppPermissionsRequired() {
        return appPermissionsRequired;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public String getApplicationStatusCode() {
        return applicationStatusCode;
    }

    public String getCurrentPartnerCode() {
        return currentPartnerCode;
    }

    public String getESignStatus() {
        return eSignStatus;
    }

    public String getNewApplicationStatus() {
        return newApplicationStatus;
    }

    public List<String> getQualBlockMilestones() {
        return qualBlockMilestones;
    }

    public Map<String, String> getUserInterestStatus() {
        return userInterestStatus;
    }

    public boolean isAipAddressRequired() {
        return isApplicationStatusCode(Precision.EXACTLY, AIP_ADDRESS_REQD);
    }

    public boolean isAipExpired() {
        return isApplicationStatusCode(Precision.EXACTLY, AIP_EXPIRED);
    }

    public boolean isAipNotInterested() {
        return isApplicationStatusCode(Precision.EXACTLY, AIP_NOT_INTERESTED);
    }

    public boolean isAipRejected() {
        // Inclusive range "90000.00000" to "90000.30000", which also takes in QUAL_REJECTED
        // "90000.10000".
        return isApplicationStatusCode(BinaryPrecision.BETWEEN_INCLUSIVE,
                ApplicationStatusCodeComponent.WHOLE, UNKNOWN_REJECTED, AIP_REJECTED);
    }

    public boolean isAipSuccess() {
        // From "30000.50000" up to but not including "80000.10000": AIP_INTERESTED, ONBRD_SUCCESS
        // and BANKER_DECISION all count, CM_LINE_APPROVED does not.
        return isApplicationStatusCode(BinaryPrecision.BETWEEN_INCLUSIVE_OPERAND_1,
                ApplicationStatusCodeComponent.WHOLE, AIP_SUCCESS, CM_LINE_APPROVED);
    }

    public boolean isApplicationStateBetween(String lower, String upper) {
        // Bounds are compared as whole strings, so a bare coarse bound like "90000" sorts below
        // every "90000.x" code.
        return isApplicationStatusCode(BinaryPrecision.BETWEEN_INCLUSIVE,
                ApplicationStatusCodeComponent.WHOLE, lower, upper);
    }

    public boolean isApplicationStatusCode(Precision p,
                                           ApplicationStatusCodeComponent cc,
                                           @StatusCode String statusCode) {
        final String sc = getApplicationStatusCodeComponent(cc);
        // r is the sign of the stored part against the given value, ignoring case; GREATER_THAN
        // means the stored part sorts after statusCode. A null statusCode throws
        // NullPointerException.
        int r = sc.compareToIgnoreCase(statusCode);

        switch (p) {
            case EXACTLY:
                return r == 0;

            case GREATER_THAN:
                return r > 0;

            case GREATER_THAN_OR_EQUALS:
                return r >= 0;

            case LESSER_THAN:
                return r < 0;

            case LESSER_THAN_OR_EQUALS:
                return r <= 0;

            default:
                return r == 0;
        }
    }

    public boolean isApplicationStatusCode(Precision p,
                                           @StatusCode String statusCode) {
        return isApplicationStatusCode(p, ApplicationStatusCodeComponent.WHOLE, statusCode);
    }

    public boolean isBankerPortalRejected() {
        // Strictly above "90000.30000": true for AIP_NOT_INTERESTED, AIP_EXPIRED and
        // CM_LINE_CLOSED, false for AIP_REJECTED itself.
        return isApplicationStatusCode(Precision.GREATER_THAN, AIP_REJECTED);
    }

    public boolean isBankerPortalRejectedCanReroute() {
        // Strictly above "90000.31000": true for AIP_EXPIRED and CM_LINE_CLOSED, so it holds only
        // where isBankerPortalRejected also holds.
        return isApplicationStatusCode(Precision.GREATER_THAN, AIP_NOT_INTERESTED);
    }

    public boolean isCreditLineStarted() {
        // Reads the text status, not the code, and matches it case-sensitively; calling equals on
        // the constant turns a null status into a plain false.
        return CreditLineStatus.CM_LINE_STARTED.equals(applicationStatus);
    }

    public boolean isCustomerInteractionExpired() {
        return isApplicationStatusCode(Precision.EXACTLY, AIP_CUSTOMER_INTERACTION_OVER);
    }

    public boolean isInCreditManagement() {
        // The upper bound REJECTED_COARSE "90000" is exclusive and, being a prefix, sorts below
        // every "90000.x" code; so "80000.30000" gives true and "90000.00000" gives false.
        return isApplicationStatusCode(BinaryPrecision.BETWEEN_INCLUSIVE_OPERAND_1,
                ApplicationStatusCodeComponent.WHOLE, CM_LINE_APPROVED, REJECTED_COARSE);
    }

    public boolean isLineClosed() {
        return isApplicationStatusCode(Precision.EXACTLY, CM_LINE_CLOSED);
    }

    public boolean isLineIssued() {
        // True for any code from "80000.20000" upward, which includes every 90000 code such as
        // CM_LINE_CLOSED.
        return isApplicationStatusCode(Precision.GREATER_THAN_OR_EQUALS, CM_LINE_ISSUED);
    }

    public boolean isOnboardCompleted() {
        // From "30000.50000" up to but not including "40000.30000"; for example "30000.75000"
        // gives true while ONBRD_SUCCESS itself gives false.
        return isApplicationStatusCode(BinaryPrecision.BETWEEN_INCLUSIVE_OPERAND_1,
                ApplicationStatusCodeComponent.WHOLE, AIP_SUCCESS, ONBRD_SUCCESS);
    }

    public boolean isPosSanctioned() {
        // From ONBRD_SUCCESS up to the bare "90000" bound, so the 40000 to 80000 codes count and
        // no 90000 code does.
        return isApplicationStatusCode(BinaryPrecision.BETWEEN_INCLUSIVE_OPERAND_1,
                ApplicationStatusCodeComponent.WHOLE, ONBRD_SUCCESS, REJECTED_COARSE);
    }

    public boolean isPostBankerDecision() {
        // True for any code from "80000.00000" up, the rejection codes included.
        return isApplicationStatusCode(Precision.GREATER_THAN_OR_EQUALS, BANKER_DECISION);
    }

    public boolean isPostSubmit() {
        // True for any code from "30000.10000" up; the 10000 and 20000 qualification and
        // eligibility codes give false.
        return isApplicationStatusCode(Precision.GREATER_THAN_OR_EQUALS, AIP_SUBMITTED);
    }

    public boolean isQualBlock(@QualBlockMilestone String milestone) {
        // A null or empty milestone list means nothing is blocked.
        if (qualBlockMilestones == null || qualBlockMilestones.isEmpty()) {
            return false;
        }

        return qualBlockMilestones.contains(milestone);
    }

    public boolean isQualBlock(@QualBlockMilestone String... milestones) {
        if (qualBlockMilestones == null || qualBlockMilestones.isEmpty()) {
            return false;
        }

        // Returns on the first given milestone found in the list; with no arguments the loop never
        // runs and the result is false.
        for (String milestone : milestones)
            if (qualBlockMilestones.contains(milestone)) return true;
        return false;
    }

    public boolean isQualBlocked() {
        return qualBlockMilestones != null && !qualBlockMilestones.isEmpty();
    }

    public boolean isSMSPermissionRequired() {
        List<String> appPermissionsRequired = getAppPermissionsRequired();

        // Looks for an exact "SMS" entry; a null or empty list means no permission is required.
        if (appPermissionsRequired == null || appPermissionsRequired.size() == 0) {
            return false;
        }

        return appPermissionsRequired.contains("SMS");
    }

    public boolean isUserInterested() {
        if (getUserInterestStatus() == null) return false;

        // Looks up the interest answer under the line type of the credit line the
        // CreditLineManager singleton reports as active; no active line, or no entry for that
        // type, gives false.
        final CreditLineInfo activeCreditLine = CreditLineManager.getInstance()
                .getActiveCreditLine();
        if (activeCreditLine == null
                || !getUserInterestStatus().containsKey(activeCreditLine.getLineType())) {
            return false;
        }

        // Only "yes" in any letter case counts; "no", "unknown" or any other value gives false.
        return UserInterestedState.YES.equalsIgnoreCase(
                getUserInterestStatus().get(activeCreditLine.getLineType()));
    }

    public boolean isApplicationStatusCode(BinaryPrecision bp,
                                           ApplicationStatusCodeComponent cc,
                                           String lower, String upper) {
        // Each bound is checked by its own call, which splits the stored code again; a
        // BinaryPrecision not listed gives false.
        switch (bp) {
            case BETWEEN_INCLUSIVE:
                return isApplicationStatusCode(Precision.GREATER_THAN_OR_EQUALS, cc, lower) &&
                        isApplicationStatusCode(Precision.LESSER_THAN_OR_EQUALS, cc, upper);

            case BETWEEN_INCLUSIVE_OPERAND_1:
                return isApplicationStatusCode(Precision.GREATER_THAN_OR_EQUALS, cc, lower) &&
                        isApplicationStatusCode(Precision.LESSER_THAN, cc, upper);

            case BETWEEN_INCLUSIVE_OPERAND_2:
                return isApplicationStatusCode(Precision.GREATER_THAN, cc, lower) &&
                        isApplicationStatusCode(Precision.LESSER_THAN_OR_EQUALS, cc, upper);

            case BETWEEN_EXCLUSIVE:
                return isApplicationStatusCode(Precision.GREATER_THAN, cc, lower) &&
                        isApplicationStatusCode(Precision.LESSER_THAN, cc, upper);

            default:
                return false;
        }
    }

    /**
     * This splits the given code and compares the chosen component against the same component of
     * the stored code. A given code without exactly one dot gives false. FINE on "30000.50000"
     * compares the stored code's fine part with "50000".
     */
    public boolean isApplicationStatusCode(Precision p,
                                           String statusCodeComponent,
                                           ApplicationStatusCodeComponent cc) {
        String[] components = statusCodeComponent.split("\\.");
        if (components.length != 2) {
            return false;
        }

        switch (cc) {
            case WHOLE:
                return isApplicationStatusCode(p, statusCodeComponent);

            case COARSE:
                // Passing the same cc makes getApplicationStatusCodeComponent cut the stored code
                // the same way; e.g. stored "40000.30000" with COARSE and "30000.50000" compares
                // "40000" to "30000", so GREATER_THAN gives true.
                return isApplicationStatusCode(p, cc, components[0]);

            case FINE:
                return isApplicationStatusCode(p, cc, components[1]);

            default:
                return false;
        }
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public void setApplicationStatusCode(String applicationStatusCode) {
        this.applicationStatusCode = applicationStatusCode;
    }

    public void setCanEsign(boolean canEsign) {
        this.canEsign = canEsign;
    }

    public void setCurrentPartnerCode(String currentPartnerCode) {
        this.currentPartnerCode = currentPartnerCode;
    }

    public void setESignStatus(String eSignStatus) {
        this.eSignStatus = eSignStatus;
    }

    public void setNewApplicationStatus(String newApplicationStatus) {
        this.newApplicationStatus = newApplicationStatus;
    }

    public void setQualBlockMilestones(List<String> qualBlockMilestones) {
        this.qualBlockMilestones = qualBlockMilestones;
    }

    /**
     * Marker for String parameters that take one of the QUAL_BLOCK_* names.
     */
    public @interface QualBlockMilestone {
    }

    /**
     * Marker for String parameters that take a coarse.fine status code.
     */
    public @interface StatusCode {
    }

    /**
     * Values held in userInterestStatus; isUserInterested tests only YES.
     */
    public @interface UserInterestedState {
        String UNKNOWN = "unknown";
        String YES = "yes";
        String NO = "no";
    }

    /**
     * Each value states how the stored part must sort against the given value; GREATER_THAN means
     * stored after given.
     */
    public enum Precision {
        EXACTLY,
        GREATER_THAN,
        GREATER_THAN_OR_EQUALS,
        LESSER_THAN,
        LESSER_THAN_OR_EQUALS
    }

    /**
     * OPERAND_1 keeps only the lower bound inclusive and OPERAND_2 only the upper;
     * BETWEEN_INCLUSIVE and BETWEEN_EXCLUSIVE treat both bounds alike.
     */
    public enum BinaryPrecision {
        BETWEEN_INCLUSIVE_OPERAND_1,
        BETWEEN_INCLUSIVE_OPERAND_2,
        BETWEEN_INCLUSIVE,
        BETWEEN_EXCLUSIVE
    }

    /**
     * COARSE is the part before the dot, FINE the part after it, WHOLE the full code.
     */
    public enum ApplicationStatusCodeComponent {
        COARSE,
        FINE,
        WHOLE
    }
}
