/*
 * Receives the outcome of an SMS send, either the sent text on success or an error signal.
 */
package com.melveren.codelong;

public interface SMSView {
    void onSMSSentSuccess(String data);

    void onSMSSentError();

    void onCellularNetworkError();
}
