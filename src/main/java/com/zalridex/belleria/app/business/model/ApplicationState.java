/*
 * Holds an application's state: status strings, a dotted status code, qualification block
 * milestones, partner codes and e-sign data. isApplicationStatusCode compares the stored code with
 * a given one by case-insensitive string order, with Precision choosing the operator, and
 * isQualBlock checks the milestone list for one or several QUAL.BLOCK values. Status code
 * constants such as AIP_SUBMITTED feed the first method, and the QUAL_BLOCK_ constants feed the
 * second.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

import java.util.List;

public class ApplicationState implements Entity {

    /**
     * These codes share one layout, five digits, a dot and five digits; isApplicationStatusCode
     * orders them as text, which agrees with numeric order only for codes of that same layout.
     */
    public static final String AIP_REJECTED = "90000.30000";
    public static final String AIP_SUBMITTED = "30000.10000";
    public static final String QUAL_REJECTED = "90000.10000";

    /**
     * isQualBlock matches these against qualBlockMilestones with List.contains, so spelling and
     * case must match exactly.
     */
    public static final String QUAL_BLOCK_AADHAAR = "QUAL.BLOCK.AADHAAR";
    public static final String QUAL_BLOCK_AD_SOURCE = "QUAL.BLOCK.AD.SOURCE";
    public static final String QUAL_BLOCK_AGE = "QUAL.BLOCK.AGE";
    public static final String QUAL_BLOCK_CREDIT_FINANCE_HISTORY = "QUAL.BLOCK.CREDIT_FINANCE.HISTORY";
    public static final String QUAL_BLOCK_EMPLOYMENT = "QUAL.BLOCK.EMPLOYMENT";
    public static final String QUAL_BLOCK_EMPLOYMENT_EMPLOYMENT_TYPE = "QUAL.BLOCK.EMPLOYMENT.EMPLOYMENT_TYPE";
    public static final String QUAL_BLOCK_EMPLOYMENT_JOB_TYPE = "QUAL.BLOCK.EMPLOYMENT.JOB_TYPE";
    public static final String QUAL_BLOCK_EMPLOYMENT_YEARS = "QUAL.BLOCK.EMPLOYMENT.YEARS";
    public static final String QUAL_BLOCK_PARTNER_REAPPLICATION = "QUAL.BLOCK.PARTNER.REAPPLICATION";
    public static final String QUAL_BLOCK_SALARY = "QUAL.BLOCK.SALARY";
    public static final String QUAL_BLOCK_SIGNUP_SOURCE = "QUAL.BLOCK.SIGNUP.SOURCE";
    public static final String QUAL_BLOCK_CITY = "QUAL.BLOCK.CITY";
    public static final String QUAL_BLOCK_PINCODE = "QUAL.BLOCK.PINCODE";
    public static final String QUAL_BLOCK_APP_VERSION = "QUAL.BLOCK.APP.VERSION";
    public static final String QUAL_BLOCK_INVITE_CODE = "QUAL.BLOCK.INVITE.CODE";
    public static final String QUAL_BLOCK_PHONE = "QUAL.BLOCK.PHONE";
    public static final String QUAL_BLOCK_COMPANY_TYPE_NAME = "QUAL.BLOCK.COMPANY.TYPE.NAME";
    public static final String QUAL_BLOCK_COMPANY_NAME = "QUAL.BLOCK.COMPANY.NAME";
    public static final String QUAL_BLOCK_OFFICE_EMAIL = "QUAL.BLOCK.OFFICE.EMAIL";

    /**
     * Both annotations declare no members and carry no checks of their own; they only tag
     * parameters.
     */
    @interface StatusCode {
    }

    @interface QualBlockMilestone {
    }

    /**
     * Chooses which comparison isApplicationStatusCode applies to the compareToIgnoreCase result
     * against zero.
     */
    public enum Precision {
        EXACTLY,
        GREATER_THAN,
        GREATER_THAN_OR_EQUALS,
        LESS_THAN,
        LESS_THAN_OR_EQUALS
    }

    private String applicationStatus;
    private String applicationStatusCode;
    private String creditLineStatus;
    /**
     * May be null or empty; both isQualBlock overloads return false in either case.
     */
    private List<String> qualBlockMilestones;
    private List<String> availablePartnerCodes;
    private String tuSubmitStatus;
    private String perfiosSubmitStatus;
    private String eSignStatus;
    private String newApplicationStatus;
    private boolean canEsign;
    private String currentPartnerCode;


    public String getApplicationStatus() {
        return applicationStatus;
    }

    public String getApplicationStatusCode() {
        return applicationStatusCode;
    }

    public List<String> getAvailablePartnerCodes() {
        return availablePartnerCodes;
    }

    public String getCreditLineStatus() {
        return creditLineStatus;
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

    public String getPerfiosSubmitStatus() {
        return perfiosSubmitStatus;
    }

    public List<String> getQualBlockMilestones() {
        return qualBlockMilestones;
    }

    public String getTuSubmitStatus() {
        return tuSubmitStatus;
    }

    public boolean canEsign() {
        return canEsign;
    }

    public boolean isApplicationStatusCode(Precision precision, @StatusCode String applicationStatusCode) {

        // Throws NullPointerException when the stored code or the argument is null, so
        // applicationStatusCode must be set first. Example: stored "30000.10000" against
        // AIP_REJECTED "90000.30000" gives a negative result because '3' sorts before '9', so
        // LESS_THAN is true and EXACTLY is false.
        int result = this.applicationStatusCode.compareToIgnoreCase(applicationStatusCode);

        // A null precision throws here; EXACTLY falls into the default branch, so both test result
        // == 0.
        switch (precision) {
            case GREATER_THAN:
                return result > 0;
            case GREATER_THAN_OR_EQUALS:
                return result >= 0;
            case LESS_THAN:
                return result < 0;
            case LESS_THAN_OR_EQUALS:
                return result <= 0;
            case EXACTLY:
            default:
                return result == 0;
        }
    }

    public boolean isCreditLineStarted() {
        // Case-sensitive exact match; a null applicationStatus gives false because the literal is
        // the receiver.
        return "CM_LINE_STARTED".equals(applicationStatus);
    }

    /**
     * For a single String argument Java picks this fixed-arity overload over the varargs one.
     */
    public boolean isQualBlock(@QualBlockMilestone String qualBlockMilestone) {
        // A null or empty list gives false before contains runs.
        return qualBlockMilestones != null && !qualBlockMilestones.isEmpty() && qualBlockMilestones.contains(qualBlockMilestone);
    }

    /**
     * Returns true at the first given milestone found in the list, so argument order only decides
     * how soon it stops; with no arguments the loop never runs and the result is false.
     */
    public boolean isQualBlock(@QualBlockMilestone String... qualBlockMilestones) {
        if (this.qualBlockMilestones == null) {
            return false;
        }

        if (this.qualBlockMilestones.isEmpty()) {
            return false;
        }

        for (@QualBlockMilestone String milestone : qualBlockMilestones) {
            if (this.qualBlockMilestones.contains(milestone)) {
                return true;
            }
        }

        return false;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    /**
     * Sets the value that isApplicationStatusCode compares against; leaving it null makes that
     * method throw.
     */
    public void setApplicationStatusCode(String applicationStatusCode) {
        this.applicationStatusCode = applicationStatusCode;
    }

    public void setAvailablePartnerCodes(List<String> availablePartnerCodes) {
        this.availablePartnerCodes = availablePartnerCodes;
    }

    public void setCanEsign(boolean canEsign) {
        this.canEsign = canEsign;
    }

    public void setCreditLineStatus(String creditLineStatus) {
        this.creditLineStatus = creditLineStatus;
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

    public void setPerfiosSubmitStatus(String perfiosSubmitStatus) {
        this.perfiosSubmitStatus = perfiosSubmitStatus;
    }

    public void setQualBlockMilestones(List<String> qualBlockMilestones) {
        // Stores the list reference, so later changes by the caller are seen by both isQualBlock
        // overloads.
        this.qualBlockMilestones = qualBlockMilestones;
    }

    public void setTuSubmitStatus(String tuSubmitStatus) {
        this.tuSubmitStatus = tuSubmitStatus;
    }
}
