/*
 * Holds one billing statement's figures and dates behind read-only getters. previousBills nests
 * earlier statements as further instances of the same type, so one object can describe a current
 * bill and its history. MyTransactionBillDetailsVH passes an instance to
 * MyTransactionsActivity.getBillDateRange to label a row.
 */
package com.zalridex.belleria.app.libs.transaction.v2.model;

import com.zalridex.common.framework.model.DomainModel;

import java.math.BigDecimal;
import java.util.List;

//billing details response model
public class AllBillDetailsModel implements DomainModel {

    private double billAmount;
    private int emiConvertableTxnCount;
    private String infoMessage;
    private BigDecimal lastPaymentAmount;
    private String lastPaymentDate;
    private double madAmount;
    private String paymentDueDate;
    private String statementId;
    /**
     * Each element is itself an AllBillDetailsModel, so the history can nest. This field and the
     * two cycle dates below are public and can also be read directly.
     */
    public List<AllBillDetailsModel> previousBills;
    public String statementCycleStartDate;
    public String statementCycleEndDate;

    public double getBillAmount() {
        return billAmount;
    }

    public int getEmiConvertableTxnCount() {
        return emiConvertableTxnCount;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public BigDecimal getLastPaymentAmount() {
        return lastPaymentAmount;
    }

    public String getLastPaymentDate() {
        return lastPaymentDate;
    }

    public double getMadAmount() {
        return madAmount;
    }

    public String getPaymentDueDate() {
        return paymentDueDate;
    }

    public List<AllBillDetailsModel> getPreviousBills() {
        return previousBills;
    }

    public String getStatementCycleEndDate() {
        return statementCycleEndDate;
    }

    public String getStatementCycleStartDate() {
        return statementCycleStartDate;
    }

    public String getStatementId() {
        return statementId;
    }
}
