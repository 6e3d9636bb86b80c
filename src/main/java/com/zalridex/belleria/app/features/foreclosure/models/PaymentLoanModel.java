/*
 * This package-private per-loan payment entry holds a reference number and a total foreclosure
 * amount. ForeclosurePaymentRequestBody.setLoanModels builds one from each SelectedLoansModel.
 */
package com.zalridex.belleria.app.features.foreclosure.models;

import java.io.Serializable;

class PaymentLoanModel implements Serializable {
    private String referenceNo;
    /**
     * The value is copied from SelectedLoansModel.getTotalForeClosureAmount, whose name is spelled
     * with "ForeClosure".
     */
    private float totalForeclosureAmount;

    public PaymentLoanModel() {
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public float getTotalForeclosureAmount() {
        return totalForeclosureAmount;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setTotalForeclosureAmount(float totalForeclosureAmount) {
        this.totalForeclosureAmount = totalForeclosureAmount;
    }
}
