/*
 * Holds one loan's EMI schedule with its tenure and transaction amount, as plain mutable state.
 * EmiHistoryResponseBody, ForeclosureRequestModel and ForeclosureRequestStatusModel carry lists of
 * it.
 */
package com.zalridex.belleria.app.features.foreclosure.models;

import java.util.ArrayList;

public class EmiHistoryList {
    /**
     * The getter returns this list itself, so a caller that edits it changes this object's
     * schedule.
     */
    private ArrayList<EmiHistoryModel> emiSchedule;
    private int tenure;
    private double txnAmount;

    public ArrayList<EmiHistoryModel> getEmiSchedule() {
        return emiSchedule;
    }

    public int getTenure() {
        return tenure;
    }

    public double getTxnAmount() {
        return txnAmount;
    }

    public void setEmiSchedule(ArrayList<EmiHistoryModel> emiSchedule) {
        this.emiSchedule = emiSchedule;
    }

    public void setTenure(int tenure) {
        this.tenure = tenure;
    }

    public void setTxnAmount(double txnAmount) {
        this.txnAmount = txnAmount;
    }
}
