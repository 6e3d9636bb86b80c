/*
 * Request body for a foreclosure payment, carrying the amount, a reason and two parallel loan
 * lists. setLoanModels stores the selected loans and also rebuilds the payment list from them, one
 * PaymentLoanModel per loan. Calling setLoans afterwards replaces only the payment list.
 */
package com.zalridex.belleria.app.features.foreclosure.models;

import com.zalridex.common.framework.model.DomainModel;

import java.util.ArrayList;

public class ForeclosurePaymentRequestBody implements DomainModel {
    private double amount;
    private ArrayList<SelectedLoansModel> loanModels;
    private ArrayList<PaymentLoanModel> loans;
    private String reason;

    public double getAmount() {
        return amount;
    }

    public ArrayList<SelectedLoansModel> getLoanModels() {
        return loanModels;
    }

    public ArrayList<PaymentLoanModel> getLoans() {
        return loans;
    }

    public String getReason() {
        return reason;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * A null argument makes the for-each throw a NullPointerException. An empty list leaves loans
     * empty.
     */
    public void setLoanModels(ArrayList<SelectedLoansModel> loanModels) {
        this.loanModels = loanModels;
        // A new list is built on every call, which discards any list given earlier to setLoans.
        loans = new ArrayList<>();
        for(SelectedLoansModel model : loanModels){
            PaymentLoanModel paymentModel = new PaymentLoanModel();
            paymentModel.setReferenceNo(model.getReferenceNo());
            // Example: two selected loans produce two entries, each with that loan's reference
            // number and total foreclosure amount.
            paymentModel.setTotalForeclosureAmount(model.getTotalForeClosureAmount());

            loans.add(paymentModel);
        }
    }

    /**
     * This does not update loanModels, so the two lists can describe different loans.
     */
    public void setLoans(ArrayList<PaymentLoanModel> loans) {
        this.loans = loans;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
