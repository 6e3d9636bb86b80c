/*
 * Static helpers that take a StatementView with a transaction map and paging data, a message, or a
 * document response. StatementView's default methods call notifyStatementMessage and
 * notifyDocument.
 */
package com.melveren.view;

import com.melveren.models.DataForNextPage;
import com.melveren.models.response.transactions.ViewDocumentResponse;

import java.util.Map;

public final class StatementViewHelper {

    /**
     * The raw Map parameter accepts the typed transaction map from onTransactionReceived without
     * any compile-time check on key or list types.
     */
    public static void notifyTransactions(StatementView statementView,
                                          Map transactionList,
                                          DataForNextPage dataForNextPage) {
    }

    public static void notifyStatementMessage(StatementView statementView, String message) {
    }

    public static void notifyDocument(StatementView statementView,
                                      ViewDocumentResponse viewDocumentResponse) {
    }
}
