/*
 * Carries a loan application's status as received in a response, mostly as plain fields with
 * getters, plus a few derived reads. The approval checks pass the raw loanStatus or
 * preApprovalStatus string through LoanStatus. The lender logo is chosen from bankName via
 * BelleRiaPartner, and loan-term values are looked up by name in loanTerms. setLoanApproval merges
 * the acceptance flag and the selected amount from a LoanApproval into this object.
 */
package com.zalridex.belleria.app.libs.base.model.qual;

import android.text.TextUtils;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.model.UserDataErrors;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditBureauInquiry;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo;
import com.zalridex.belleria.app.libs.base.model.loan.LoanApproval;
import com.zalridex.belleria.app.libs.base.model.loan.LoanTerm;
import com.zalridex.belleria.app.model.CreditLineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO to be used for GSON (de)serialization
 */

public class LoanResponse implements DomainModel {


    /**
     * This and the two annotations below are markers with no retention or value list. They label
     * String parameters, as on getValueForLoanTermKey, but the compiler checks nothing, so any
     * string is accepted.
     */
    public @interface LoanTermKey {
    }
    
    public @interface StatementSubmissionType {
    }

    public @interface ESignStatus
    {

    }

    /**
     * Term names matched by getValueForLoanTermKey; matching ignores case, so a term named
     * "interest rates" also matches INTEREST_RATE.
     */
    public static final String INTEREST_RATE = "Interest Rates";
    public static final String PROCESSING_FEE = "Processing Fee";
    public static final String ONE_TIME_FEE = "Upfront Fee";
    public static final String MINIMUM_LOAN_AMOUNT = "Minimum Loan Amount";
    public static final String LOAN_TENURE = "Loan Tenure";

    public static final String ESIGN_STATUS_COMPLETE = "COMPLETE";
    public static final String ESIGN_STATUS_ELIGIBLE = "ELIGIBLE";
    public static final String ESIGN_STATUS_WAITING = "WAITING";
    public static final String ESIGN_STATUS_ERROR = "ERROR";
    public static final String ESIGN_STATUS_NOT_ELIGIBLE = "NOT_ELIGIBLE";

    public static final String STATEMENT_UPLOAD = "STATEMENT_UPLOAD";
    public static final String NETBANKING_LOGIN = "NETBANKING";


    private ApplicationState applicationState;

    private CreditBureauInquiry creditInquiry;
    private String haStatus;
    private double bankerApprovedAmount;
    /**
     * Read back through getBankersApprovalStatus, not through a getter named after the field.
     */
    private String approvalStatus;
    private ArrayList<CreditLineInfo> creditLineInfo;
    private String customerId;
    private boolean financeReportRequiredPostAip;


    private int id;
    private String applicationId;
    private String preApprovalStatus;
    private double loanAmount;
    private String loanStatus;
    private boolean isCustomerInteractionReqd;
    private String statusMessage;
    private String bankName;
    private boolean bankStatementsOptional;
    private boolean bankStatementsWaived;


    private boolean loanAccepted;
    private boolean goNogoStatus;
    private boolean isSoftPullRequired;

    private String raw;
    private String refId;
    private double selectedAmount;
    private String loanUpdateNumber;
    private boolean tuRequestStatus;
    /**
     * Scanned in order by getValueForLoanTermKey, which treats null the same as an empty list.
     */
    private List<LoanTerm> loanTerms;


    private double expectedMaximumLoanAmount;
    private CreditLineOptions creditLineOptions;


    private List<UserDataErrors> userDataErrors;
    private List<Integer> tenures;
    private boolean tuCompleteStatus;
    private String saStatus;
    private String saRemarks;
    private String opsStatus;
    private String haRemarks;

    public String getApplicationId() {
        return applicationId;
    }

    public ApplicationState getApplicationState()
    {
        return applicationState;
    }

    public String getBankName() {
        return bankName;
    }

    public boolean getBankStatementsOptional() {
        return bankStatementsOptional;
    }

    
    public boolean getBankStatementsWaived() {
        return bankStatementsWaived;
    }

    public double getBankerApprovedAmount() {
        return bankerApprovedAmount;
    }

    public String getBankersApprovalStatus() {
        return approvalStatus;
    }

    public CreditBureauInquiry getCreditInquiry() {
        return creditInquiry;
    }

    public ArrayList<CreditLineInfo> getCreditLineInfo() {
        return creditLineInfo;
    }

    public CreditLineOptions getCreditLineOptions() {
        return creditLineOptions;
    }

    /**
     * Maps bankName through BelleRiaPartner codes to a logo. An empty name, an unknown code or a
     * partner not listed below all fall back to rbl_white.
     */
    public int getDrawableRes()
    {
        int defaultDrawable = R.drawable.rbl_white;

        // Early return at the top
        if (TextUtils.isEmpty(bankName)) {
            return defaultDrawable;
        }

        // The bank name is resolved as a partner code. A null result is caught by the next check,
        // which keeps null out of the switch, where switching on a null enum would throw a
        // NullPointerException.
        BelleRiaPartner partner = BelleRiaPartner.forPartnerCode(bankName);

        if (partner == null) {
            return defaultDrawable;
        }

        switch (partner) {
            case IDFC:
                return R.drawable.idfc_white;
            case ABFL:
                return R.drawable.abfl_logo;

            // The nine partners from here to FULLERTON all share R.drawable.alert rather than a
            // logo of their own.
            case MUSKMELON:
            case INCRED:
            case CREDITSAISON:
            case HDBFS:
            case TAPSTART:
            case LENDBOX:
            case CHOLAMANDALAM:
            case DMI:
            case FULLERTON:
                return R.drawable.alert;
            // Only IDFC and ABFL have their own logos; any other partner value lands here and gets
            // the default.
            default:
                return defaultDrawable;
        }
    }

    public double getExpectedMaximumLoanAmount() {
        return expectedMaximumLoanAmount;
    }

    public int getId()
    {
        return id;
    }

    public double getLoanAmount()
    {
        return loanAmount;
    }


    public String getLoanStatus() {
        return loanStatus;
    }

    public List<LoanTerm> getLoanTerms() {
        return loanTerms;
    }

    public String getPreApprovalStatus() {
        return preApprovalStatus;
    }

    public String getRefId() {
        return refId;
    }

    public double getSelectedAmount() {
        return selectedAmount;
    }

    public String getStatusMessage()
    {
        return statusMessage;
    }

    public List<Integer> getTenures() {
        return tenures;
    }

    public List<UserDataErrors> getUserDataErrors() {
        return userDataErrors;
    }

    /**
     * Returns the value of the first term whose name equals key, ignoring case, or "" when
     * loanTerms is null or empty or nothing matches. Terms with a null name are skipped, and a
     * null key matches nothing because equalsIgnoreCase(null) is false. With terms "Processing
     * Fee" mapped to "2%" and "Loan Tenure" mapped to "12", the key "loan tenure" returns "12". A
     * matched value is returned as stored, so it may itself be null.
     */
    public String getValueForLoanTermKey(@LoanTermKey String key) {
        String value;

        if (getLoanTerms() == null || getLoanTerms().size() == 0) return "";

        for (LoanTerm loanTerm : getLoanTerms()) {
            String loanTermKey = loanTerm.getTermName();

            if (loanTermKey == null) {
                continue;
            }

            if (loanTermKey.equalsIgnoreCase(key)) {
                value = loanTerm.getTermValue();
                return value;
            }
        }
        return "";
    }

    /**
     * Converts the raw loanStatus string with LoanStatus.forKey and then asks
     * LoanStatus.isApproved. isPreApproved applies the same rule to preApprovalStatus.
     */
    public boolean isApproved() {
        return LoanStatus.isApproved(LoanStatus.forKey(loanStatus));
    }

    public boolean isCustomerInteractionReqd() {
        return isCustomerInteractionReqd;
    }

    public boolean isFinanceReportRequiredPostAip() {
        return financeReportRequiredPostAip;
    }

    public boolean isPreApproved(){
        return LoanStatus.isApproved(LoanStatus.forKey(preApprovalStatus));
    }

    public boolean isSoftPullRequired()
    {
        return isSoftPullRequired;
    }

    public void setApplicationState(ApplicationState appState)
    {
        applicationState = appState;
    }

    public void setBankStatementsOptional(boolean status) {
        bankStatementsOptional = status;
    }

    public void setCreditInquiry(CreditBureauInquiry creditInquiry) {
        this.creditInquiry = creditInquiry;
    }

    public void setCustomerInteractionReqd(boolean customerInteractionReqd) {
        isCustomerInteractionReqd = customerInteractionReqd;
    }

    public void setExpectedMaximumLoanAmount(double amount) {
        expectedMaximumLoanAmount = amount;
    }

    public void setLoanAccepted(boolean loanAccepted) {
        this.loanAccepted = loanAccepted;
    }

    /**
     * A null approval leaves both fields unchanged. Only the accepted flag and the selected amount
     * are copied; an approval without an amount leaves the selected amount unchanged.
     */
    public void setLoanApproval(LoanApproval approval){
        if (approval == null) return;
        setLoanAccepted(approval.isLoanAccepted());
        if (approval.hasSelectedAmount()) setSelectedAmount(approval.getSelectedAmount());
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setSelectedAmount(double selectedAmount) {
        this.selectedAmount = selectedAmount;
    }

    public void setTenures(List<Integer> tenures) {
        this.tenures = tenures;
    }
}
