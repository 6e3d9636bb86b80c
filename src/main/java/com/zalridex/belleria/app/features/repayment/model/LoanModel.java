/*
 * Holds one loan with its fees, disbursal data and instalment list, and derives from that list a
 * summary status that RepaymentModel aggregates across loans.
 */
package com.zalridex.belleria.app.features.repayment.model;

import androidx.annotation.StringDef;

import com.zalridex.common.framework.model.DomainModel;

import java.util.ArrayList;

public class LoanModel implements DomainModel {
    private double amountDue;
    private double bounceCharge;
    private String disbursalDate;
    private ArrayList<EmiModel> emiList;
    private String id;
    private double lateFee;
    private double procFee;
    private String loanNumber;


    public double getAmountDue() {
        return amountDue;
    }

    public double getBounceCharge() {
        return bounceCharge;
    }

    public String getDisbursalDate() {
        return disbursalDate;
    }

    public ArrayList<EmiModel> getEmiList() {
        return emiList;
    }

    public String getId() {
        return id;
    }

    public double getLateFee() {
        return lateFee;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    /**
     * Scans every EMI once: an overdue EMI sets one flag and a due EMI the other, and EMIs of any
     * other type are ignored. Both flags give PENDING and only overdue gives OVERDUE. Every
     * remaining case gives DUE: due only, no typed EMIs, or an empty list. For example, [OVERDUE,
     * DUE] is PENDING and [OVERDUE, OVERDUE] is OVERDUE.
     */
    public @LoanStatus String getLoanStatus(){
        if(emiList == null){
            return LoanStatus.DUE; // Default state
        }
        boolean isOverdue = false;
        boolean isDue = false;

        for(EmiModel emi: emiList){
            if(emi.isOverdue()){
                isOverdue = true;
            }else if(emi.isDue()){
                isDue = true;
            }
        }
        if(isOverdue && isDue){
            return LoanStatus.PENDING;
        }else if(isOverdue){
            return LoanStatus.OVERDUE;
        }else {
            return LoanStatus.DUE;
        }


    }

    public double getProcFee() {
        return procFee;
    }

    @StringDef({
            LoanStatus.DUE,
            LoanStatus.OVERDUE,
            LoanStatus.PENDING
    })
    public @interface LoanStatus{
        // These values are mixed-case and differ from EmiModel's status strings, so the two sets
        // cannot be compared with each other.
        String DUE = "Due"; // No overdue EMI
        String OVERDUE = "OverDue"; // Overdue EMIs, none due
        String PENDING = "Pending"; // Few due, few overdue
    }
}
