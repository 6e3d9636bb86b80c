/*
 * Combines a transaction list, inherited from CMTransactionList along with its filter and sort,
 * with EMI data: an all-EMI response plus ongoing and completed EMI lists, each set separately.
 */
package com.zalridex.belleria.app.libs.transaction.model;

import com.zalridex.belleria.app.libs.transaction.v2.model.AllEmiResponseModel;
import com.zalridex.belleria.app.libs.transaction.v2.model.EmiResponseModel;

import java.util.List;

public class EmiAndVoucher extends CMTransactionList {
    private AllEmiResponseModel allEmiResponseModel;
    private List<EmiResponseModel> ongoingEmis;
    private List<EmiResponseModel> completedEmis;
    /**
     * Separate from the inherited transactions list; sorting or filtering this object does not
     * touch it.
     */
    private CMTransactionList transactionListData;

    public EmiAndVoucher() {
    }

    /**
     * Copies the given list's transactions into the inherited list but does not store the
     * argument, so getTransactionListData stays null until setTransactionListData is called.
     */
    public EmiAndVoucher(CMTransactionList transactionListData) {
        super(transactionListData);
    }

    public AllEmiResponseModel getAllEmiResponseModel() {
        return allEmiResponseModel;
    }

    public List<EmiResponseModel> getCompletedEmis() {
        return completedEmis;
    }

    public List<EmiResponseModel> getOngoingEmis() {
        return ongoingEmis;
    }

    public CMTransactionList getTransactionListData() {
        return transactionListData;
    }

    public void setAllEmiResponseModel(AllEmiResponseModel allEmiResponseModel) {
        this.allEmiResponseModel = allEmiResponseModel;
    }

    public void setCompletedEmis(List<EmiResponseModel> completedEmis) {
        this.completedEmis = completedEmis;
    }

    public void setOngoingEmis(List<EmiResponseModel> ongoingEmis) {
        this.ongoingEmis = ongoingEmis;
    }

    public void setTransactionListData(CMTransactionList transactionListData) {
        this.transactionListData = transactionListData;
    }
}
