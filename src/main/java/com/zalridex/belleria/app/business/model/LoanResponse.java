/*
 * Carries one loan application's state: identifiers, the requested, expected-maximum, approved and
 * selected amounts, a list of LoanTerm entries, and a set of status strings and flags, most of
 * them behind plain accessors. Approval checks pass loanStatus or preApprovalStatus through
 * LoanStatus.forKey and LoanStatus.isApproved. Term values are found by a case-insensitive name
 * lookup in loanTerms, and setLoanApproval folds a LoanApproval into the accepted flag and
 * selected amount. getDrawableRes turns bankName into a logo drawable via BelleRiaPartner.
 */
package com.zalridex.belleria.app.business.model;

import android.text.TextUtils;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.R;

import java.util.List;

public class LoanResponse implements Entity {
    public static final String ESIGN_STATUS_WAITING = "WAITING";
    public static final String ESIGN_STATUS_COMPLETE = "COMPLETE";
    public static final String ESIGN_STATUS_NOT_ELIGIBLE = "NOT_ELIGIBLE";
    public static final String ESIGN_STATUS_ELIGIBLE = "ELIGIBLE";
    public static final String ESIGN_STATUS_ERROR = "ERROR";
    public static final String STATEMENT_UPLOAD = "STATEMENT_UPLOAD";
    public static final String NETBANKING_LOGIN = "NETBANKING";
    /**
     * Term names passed to getValueForLoanTermKey; matching ignores case, so a term named
     * "interest rates" still matches INTEREST_RATE.
     */
    public static final String MINIMUM_LOAN_AMOUNT = "Minimum Loan Amount";
    public static final String INTEREST_RATE = "Interest Rates";
    public static final String PROCESSING_FEE = "Processing Fee";
    public static final String LOAN_TENURE = "Loan Tenure";
    public static final String ONE_TIME_FEE = "Upfront Fee";
    private int id;
    private String loanStatus;
    private String applicationId;
    private String bankName;
    private double loanAmount;
    private double expectedMaximumLoanAmount;
    private double bankerApprovedAmount;
    private List<LoanTerm> loanTerms;
    private String loanUpdateNumber;
    private String customerId;
    private String statusMessage;
    private String raw;
    private ApplicationState applicationState;
    private boolean loanAccepted;
    private double selectedAmount;
    private boolean goNogoStatus;
    private String saStatus;
    private String saRemarks;
    private String haStatus;
    private String haRemarks;
    private String preApprovalStatus;
    private String opsStatus;
    private boolean tuRequestStatus;
    private boolean tuCompleteStatus;
    private boolean bankStatementsOptional;
    private boolean bankStatementsWaived;
    private String approvalStatus;

    public boolean getBankStatementsOptional() {
        return bankStatementsOptional;
    }

    public void setBankStatementsOptional(boolean bankStatementsOptional) {
        this.bankStatementsOptional = bankStatementsOptional;
    }

    public boolean getBankStatementsWaived() {
        return bankStatementsWaived;
    }

    public ApplicationState getApplicationState() {
        return applicationState;
    }

    public void setApplicationState(ApplicationState applicationState) {
        this.applicationState = applicationState;
    }

    public double getExpectedMaximumLoanAmount() {
        return expectedMaximumLoanAmount;
    }

    public void setExpectedMaximumLoanAmount(double expectedMaximumLoanAmount) {
        this.expectedMaximumLoanAmount = expectedMaximumLoanAmount;
    }

    public void setSelectedAmount(double selectedAmount) {
        this.selectedAmount = selectedAmount;
    }

    public int getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public double getLoanAmount() {
        return loanAmount;
    }


    public String getApplicationId() {
        return applicationId;
    }

    public double getBankerApprovedAmount() {
        return bankerApprovedAmount;
    }

    /**
     * Reads the approvalStatus field despite the different getter name; isApproved does not use it
     * and checks loanStatus instead.
     */
    public String getBankersApprovalStatus() {
        return approvalStatus;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public String getPreApprovalStatus() {
        return preApprovalStatus;
    }

    public double getSelectedAmount() {
        return selectedAmount;
    }

    public List<LoanTerm> getLoanTerms() {
        return loanTerms;
    }

    /**
     * Scans loanTerms in order and returns the value of the first term whose name equals key
     * ignoring case, so with duplicate names the earlier term wins, and terms with a null name are
     * skipped. A null or empty list, or no match, gives "" rather than null, but a matching term
     * whose value is null still returns null. Example: terms ("Loan Tenure","12") then ("loan
     * tenure","24") looked up with LOAN_TENURE return "12".
     */
    public String getValueForLoanTermKey(@LoanTermKey String key) {
        if (getLoanTerms() == null || getLoanTerms().size() == 0)
            return "";
        for (LoanTerm loanTerm : getLoanTerms()) {
            String name = loanTerm.getTermName();
            if (name != null && name.equalsIgnoreCase(key)) {
                return loanTerm.getTermValue();
            }
        }
        return "";
    }

    public boolean isPreApproved() {
        // A null or unrecognised status makes forKey return null, which isApproved reports as
        // false; only keys matching Approved or Success in any case give true, e.g. "SUCCESS" is
        // true and "Pending" is false.
        return LoanStatus.isApproved(LoanStatus.forKey(preApprovalStatus));
    }

    public boolean isApproved() {
        // Same rule as isPreApproved, applied to loanStatus.
        return LoanStatus.isApproved(LoanStatus.forKey(loanStatus));
    }

    public void setLoanAccepted(boolean loanAccepted) {
        this.loanAccepted = loanAccepted;
    }

    /**
     * A null approval is ignored and leaves the previous accepted flag and selected amount
     * unchanged; an approval without an amount leaves the selected amount unchanged.
     */
    public void setLoanApproval(LoanApproval loanApproval) {
        if (loanApproval == null)
            return;
        // The accepted flag is always overwritten, so a later approval carrying false clears an
        // earlier true even when no amount comes with it.
        setLoanAccepted(loanApproval.isLoanAccepted());
        if (loanApproval.hasSelectedAmount())
            setSelectedAmount(loanApproval.getSelectedAmount());
    }


    /**
     * Null or empty bankName, a code forPartnerCode cannot resolve, and any partner without its
     * own case all fall back to rbl_white.
     */
    public int getDrawableRes() {
        if (TextUtils.isEmpty(bankName))
            return R.drawable.rbl_white;
        BelleRiaPartner partner = BelleRiaPartner.forPartnerCode(bankName);
        if (partner == null)
            return R.drawable.rbl_white;
        switch (partner) {
            case RBL:
                return R.drawable.rbl_white;
            case IDFC:
                return R.drawable.idfc_white;
            case ABFL:
                return R.drawable.abfl_logo;
            case DMI:
                return R.drawable.alert;
            default:
                return R.drawable.rbl_white;
        }
    }


    /**
     * Marker annotations with no members, retention or target, so tagging a parameter such as the
     * key of getValueForLoanTermKey checks nothing at compile time.
     */
    @interface ESignStatus {
    }

    @interface StatementSubmissionType {
    }

    @interface LoanTermKey {
    }
}
