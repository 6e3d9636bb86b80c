/*
 * Holds dashboard card figures (credit limits, amounts due, balance and due date) as plain strings
 * with getters and setters, and carries no JSON mapping annotations. Every field starts as an
 * empty string, so a getter returns "" rather than null until a setter runs.
 */
package com.melveren.models.response.dashboard;

public class DashboardAvailableLimitAndAmountResponse {

    /**
     * All amounts are text, so callers that compare or add them must parse them first, and "" must
     * be treated as not set.
     */
    private String totalCreditLimit = "";
    private String paymentDueDate = "";
    private String totalAmountDue = "";
    /**
     * This field is read and written only through getMinimumAmount and setMinimumAmount.
     */
    private String minimumAmout = "";
    private String availableCreditLimit = "";
    private String totalOutStandingAmount = "";
    private String totalBalance = "";

    public String getAvailableCreditLimit() {
        return availableCreditLimit;
    }

    public String getMinimumAmount() {
        return minimumAmout;
    }

    public String getPaymentDueDate() {
        return paymentDueDate;
    }

    public String getTotalAmountDue() {
        return totalAmountDue;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public String getTotalCreditLimit() {
        return totalCreditLimit;
    }

    public String getTotalOutStandingAmount() {
        return totalOutStandingAmount;
    }

    /**
     * A setter given null replaces the empty-string default, so after that the getter returns
     * null.
     */
    public void setAvailableCreditLimit(String availableCreditLimit) {
        this.availableCreditLimit = availableCreditLimit;
    }

    public void setMinimumAmount(String minimumAmount) {
        this.minimumAmout = minimumAmount;
    }

    public void setPaymentDueDate(String paymentDueDate) {
        this.paymentDueDate = paymentDueDate;
    }

    public void setTotalAmountDue(String totalAmountDue) {
        this.totalAmountDue = totalAmountDue;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setTotalCreditLimit(String totalCreditLimit) {
        this.totalCreditLimit = totalCreditLimit;
    }

    public void setTotalOutStandingAmount(String totalOutStandingAmount) {
        this.totalOutStandingAmount = totalOutStandingAmount;
    }
}
