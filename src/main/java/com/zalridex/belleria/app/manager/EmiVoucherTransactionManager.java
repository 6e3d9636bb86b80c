package com.zalridex.belleria.app.manager;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.api.service.legacy.CMTransactionService;
import com.zalridex.belleria.app.api.service.legacy.MyTransactionService;
import com.zalridex.belleria.app.libs.transaction.model.CMTransactionList;
import com.zalridex.belleria.app.libs.transaction.model.CreditLineCMTransaction;
import com.zalridex.belleria.app.libs.transaction.model.EmiAndVoucher;
import com.zalridex.belleria.app.libs.transaction.v2.model.AllEmiResponseModel;

import java.util.ArrayList;

/**
 * A consumer-finance line's purchases come with vouchers (gift cards) on their transactions and
 * EMIs on the credit line; this puts the two together for the EMI and voucher screens.
 */
public class EmiVoucherTransactionManager {

    private final Context mContext;

    public EmiVoucherTransactionManager(Context context) {
        mContext = context;
    }

    /**
     * The line's transactions with their vouchers (a CMTransactionList).
     */
    public void getVouchers(DomainCallback callback) {
        new CMTransactionService(mContext).getTransactionList(callback);
    }

    /**
     * The EMIs and the transactions with their vouchers, as one EmiAndVoucher; fails when either
     * request fails.
     */
    public void getEmiVoucherList(final DomainCallback callback) {
        new MyTransactionService(mContext).getAllEmis(new DomainCallback() {
            @Override
            public void onSuccess(DomainModel emis) {
                final AllEmiResponseModel allEmis = (AllEmiResponseModel) emis;
                getVouchers(new DomainCallback() {
                    @Override
                    public void onSuccess(DomainModel transactions) {
                        CMTransactionList list = (CMTransactionList) transactions;
                        EmiAndVoucher emiAndVoucher = new EmiAndVoucher(list);
                        emiAndVoucher.setAllEmiResponseModel(allEmis);
                        emiAndVoucher.setOngoingEmis(allEmis.getOngoingEmis());
                        emiAndVoucher.setCompletedEmis(allEmis.getCompletedEmis());
                        emiAndVoucher.setTransactionListData(list);
                        callback.onSuccess(emiAndVoucher);
                    }

                    @Override
                    public void onFailure(DomainErrors errors) {
                        callback.onFailure(errors);
                    }
                });
            }

            @Override
            public void onFailure(DomainErrors errors) {
                callback.onFailure(errors);
            }
        });
    }

    /**
     * The transactions of the list with this reference number, in the list's order.
     */
    public static ArrayList<CreditLineCMTransaction> getVoucherForTxnId(CMTransactionList transactions, String txnRefNo) {
        ArrayList<CreditLineCMTransaction> result = new ArrayList<>();
        if (transactions == null || !transactions.hasTransactions() || txnRefNo == null) {
            return result;
        }
        for (CreditLineCMTransaction transaction : transactions.getTransactions()) {
            if (txnRefNo.equals(transaction.getBelleRiaReferenceNumber())) {
                result.add(transaction);
            }
        }
        return result;
    }
}
