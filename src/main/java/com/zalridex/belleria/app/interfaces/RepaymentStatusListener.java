/*
 * Callbacks reporting a repayment outcome: failure, retry or success.
 */
package com.zalridex.belleria.app.interfaces;

public interface RepaymentStatusListener {
    public void onFailure();
    public void onRetry();
    public void onSuccess();
}
