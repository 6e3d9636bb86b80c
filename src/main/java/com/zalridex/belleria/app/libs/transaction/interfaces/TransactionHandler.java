/*
 * Declares integer codes for transaction types, result status strings, and the callback that
 * reports a finished transaction's type and status.
 */
package com.zalridex.belleria.app.libs.transaction.interfaces;

public interface TransactionHandler {

    @interface TransactionType {
        int EMI_CONVERSION_V2 = 2;
        int FUND_TRANSFER_FAST_CASH = 3;
    }

    int EMI_CONVERSION = 0;
    int FUND_TRANSFER = 1;
    int UPI_FUND_TRANSFER = 4;

    String TRANSACTION_SUCCESS = "Success";
    String TRANSACTION_FAILURE = "Failure";

    void onTransactionComplete(@TransactionType int transactionType, String transactionStatus);

}
