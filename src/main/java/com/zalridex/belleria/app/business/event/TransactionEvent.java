package com.zalridex.belleria.app.business.event;

import com.zalridex.belleria.app.business.model.ImpsTransaction;

/**
 * Posted on the default EventBus when an IMPS withdrawal succeeds, carrying the transaction.
 */
public class TransactionEvent {
    private final ImpsTransaction transaction;

    public TransactionEvent(ImpsTransaction transaction) {
        this.transaction = transaction;
    }

    public ImpsTransaction getTransaction() {
        return transaction;
    }
}
