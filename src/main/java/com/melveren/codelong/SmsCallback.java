package com.melveren.codelong;

/**
 * A single-method callback that receives the text of an SMS send outcome.
 */
public interface SmsCallback {
    void onResult(String result);
}
