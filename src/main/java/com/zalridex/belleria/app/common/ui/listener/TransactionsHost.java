package com.zalridex.belleria.app.common.ui.listener;

/**
 * Marks the activity that hosts the transaction tabs.
 */
public interface TransactionsHost {
}
