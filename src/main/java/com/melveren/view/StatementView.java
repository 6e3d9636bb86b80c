/*
 * Callbacks a statement screen implements to receive transactions, billing cycles, documents,
 * payment history and mini statements. Transactions arrive as a map from a string key to
 * transaction lists, together with DataForNextPage for loading the next page. The two default
 * methods, onTransactionFailure and viewDocsSuccessResponse, pass this view and their argument to
 * StatementViewHelper unless an implementer overrides them.
 */
package com.melveren.view;

import com.melveren.helper.common.BaseMVPView;
import com.melveren.helper.common.TransactionCycle;
import com.melveren.models.DataForNextPage;
import com.melveren.models.response.transactions.GetTransactionsResponse;
import com.melveren.models.response.transactions.MiniStatementResponse;
import com.melveren.models.response.transactions.ViewDocumentResponse;
import com.melveren.models.response.transactions.ViewPaymentHistoryResponse;

import java.util.ArrayList;
import java.util.Map;

public interface StatementView extends BaseMVPView {

    //Transaction View Success
    void onTransactionReceived(Map<String, ArrayList<GetTransactionsResponse.Transaction>> transactionList, DataForNextPage dataForNextPage);

    //Transaction View Failure
    default void onTransactionFailure(String message) {
        // An override replaces this helper call entirely, and it does not run in addition to it.
        StatementViewHelper.notifyStatementMessage(this, message);
    }

    //Billing Cycle
    void onBillingCycleDataSuccess(ArrayList<TransactionCycle> teamList, boolean isSelected);

    //View Docs
    default void viewDocsSuccessResponse(ViewDocumentResponse viewDocumentResponse) {
        StatementViewHelper.notifyDocument(this, viewDocumentResponse);
    }

    //Payment History
    void onViewPaymentHistorySuccessResponse(ViewPaymentHistoryResponse viewPaymentHistoryResponse);

    //Mini Statement
    void onReceiveMiniStatement(MiniStatementResponse miniStatementResponse);
}
