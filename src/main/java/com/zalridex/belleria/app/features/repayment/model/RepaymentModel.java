/*
 * Holds the repayment summary across a user's loans: the EMI and fee totals, a due date and the
 * loan list. The overall status is derived from each loan's own status.
 */
package com.zalridex.belleria.app.features.repayment.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.ArrayList;

public class RepaymentModel implements DomainModel {
    private String dueDate;
    private ArrayList<LoanModel> loanList;
    private Double totalBounceCharge;
    /* Total amount due */
    private Double totalEmiDue;
    private Double totalLateFee;
    private Double totalLineSetupFee;
    private Double totalProcFee;


    public String getDueDate() {
        return dueDate;
    }

    public ArrayList<LoanModel> getLoanList() {
        return loanList;
    }

    /**
     * Adds the four fee totals, each read through its getter so a missing value counts as 0. For
     * example, bounce 100, late fee 50, no processing fee and setup 25 give 175.
     */
    public Double getOtherCharges(){
        return getTotalBounceCharge() + getTotalLateFee() + getTotalProcFee() + getTotalLineSetupFee();
    }

    /**
     * Overdue anywhere wins over pending, which wins over due: [PENDING, OVERDUE] gives OverDue
     * and [DUE, PENDING] gives Pending. A null list gives an empty string, whereas LoanModel
     * reports Due for a null EMI list.
     */
    public String getRepaymentStatus(){
        if(loanList == null){
            return "";
        }

        boolean isOverdue = false;
        boolean isPending = false;

        for(LoanModel loanModel : loanList){
            if (LoanModel.LoanStatus.OVERDUE.equals(loanModel.getLoanStatus())) {
                isOverdue = true;
            }else  if(LoanModel.LoanStatus.PENDING.equals(loanModel.getLoanStatus())){
                isPending = true;
            }else if(LoanModel.LoanStatus.DUE.equals(loanModel.getLoanStatus())){
                // Due loans do not change the overall status
            }
        }
        if(isOverdue){
            return LoanModel.LoanStatus.OVERDUE;
        }else if(isPending){
            return LoanModel.LoanStatus.PENDING;
        }
        return LoanModel.LoanStatus.DUE;
    }

    public Double getTotalBounceCharge() {
        return totalBounceCharge == null ? 0 : totalBounceCharge;
    }

    /**
     * Unlike the fee getters, this returns the field as is, so it can be null.
     */
    public Double getTotalEmiDue() {
        return totalEmiDue ;
    }

    public Double getTotalLateFee() {
        return totalLateFee == null ? 0 : totalLateFee;
    }

    public Double getTotalLineSetupFee() {
        return totalLineSetupFee == null ? 0 : totalLineSetupFee;
    }

    public Double getTotalProcFee() {
        return totalProcFee == null ? 0 : totalProcFee;
    }
}
