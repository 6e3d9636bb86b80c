/*
 * Wraps a list of UPI transactions.
 */
package com.zalridex.belleria.app.features.cupi.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.ArrayList;

public class UpiTransactionList implements DomainModel {

    private ArrayList<UpiTransaction> txnList;

    public ArrayList<UpiTransaction> getTxnList() {
        // When the list is null, a fresh empty list is returned on each call, so additions to it
        // are not kept.
        return txnList == null ? new ArrayList<>() : txnList;
    }
}
