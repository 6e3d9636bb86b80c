/*
 * Single-method listener that reports an integer result and a string named txTs.
 */
package com.zalridex.belleria.app.common.ui.callback;

public interface TransactionListener {

    void onTransactionComplete(int result, String txTs);
}
