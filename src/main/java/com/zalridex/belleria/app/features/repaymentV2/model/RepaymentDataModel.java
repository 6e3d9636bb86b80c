/*
 * Groups a loan's autopay registration state, its last payment and the loan-level RepaymentModel
 * into one object. Three fields take their JSON keys from Gson @SerializedName rather than their
 * own names; the rest are matched by field name. Dates, modes and statuses stay as unparsed
 * strings.
 */
package com.zalridex.belleria.app.features.repaymentV2.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.features.repayment.model.RepaymentModel;

public class RepaymentDataModel implements DomainModel {
    private String autoPayConfirmDate;
    private String autoPayInitDate;
    private String autoPayRegistrationMode;
    private String autoPayStatus;
    /**
     * Boxed so a missing value stays null rather than false; unboxing the getter's result without
     * a null check throws NullPointerException.
     */
    private Boolean isAutoPayEligible;
    /**
     * Gson fills this from the key lastRepaymentData; renaming the field does not change the key,
     * changing the annotation does.
     */
    @SerializedName("lastRepaymentData")
    private LastPayment lastPayment;

    public String getAutoPayConfirmDate() {
        return autoPayConfirmDate;
    }

    public String getAutoPayInitDate() {
        return autoPayInitDate;
    }

    public String getAutoPayRegistrationMode() {
        return autoPayRegistrationMode;
    }

    public String getAutoPayStatus() {
        return autoPayStatus;
    }

    public Boolean getIsAutoPayEligible() {
        return isAutoPayEligible;
    }

    public LastPayment getLastPayment() {
        return lastPayment;
    }

    public String getPayInAdvanceEndDate() {
        return payInAdvanceEndDate;
    }

    /**
     * Has no setter here, so only reflective mapping such as Gson fills it.
     */
    private String payInAdvanceEndDate;
    /**
     * Read from the key repaymentState.
     */
    @SerializedName("repaymentState")
    private String repaymentCardStatus;
    @SerializedName("loanLevelPaymentModel")
    private RepaymentModel repaymentModel;
    /**
     * Primitive, so it reads false when absent from the JSON.
     */
    private boolean showSeparateOtherCharges;

    public String getRepaymentCardStatus() {
        return repaymentCardStatus;
    }

    public RepaymentModel getRepaymentModel() {
        return repaymentModel;
    }

    public boolean isShowSeperateOtherCharges() {
        return showSeparateOtherCharges;
    }

    public void setAutoPayConfirmData(String autoPayConfirmDate) {
        this.autoPayConfirmDate = autoPayConfirmDate;
    }

    public void setAutoPayInitDate(String autoPayInitDate) {
        this.autoPayInitDate = autoPayInitDate;
    }

    public void setAutoPayRegistrationMode(String autoPayRegistrationMode) {
        this.autoPayRegistrationMode = autoPayRegistrationMode;
    }

    public void setAutoPayStatus(String autoPayStatus) {
        this.autoPayStatus = autoPayStatus;
    }

    public void setIsAutoPayEligible(Boolean autoPayEligible) {
        isAutoPayEligible = autoPayEligible;
    }

    public void setLastPayment(LastPayment lastPayment) {
        this.lastPayment = lastPayment;
    }

    public void setRepaymentCardStatus(String repaymentCardStatus) {
        this.repaymentCardStatus = repaymentCardStatus;
    }

    public void setRepaymentModel(RepaymentModel repaymentModel) {
        this.repaymentModel = repaymentModel;
    }
}
