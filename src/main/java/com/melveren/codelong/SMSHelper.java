/*
 * Sends an SMS through SmsSender and routes the outcome to an SMSView. It waits two seconds before
 * reporting, and it only reports while the app is in the foreground. A result counts as success
 * only when it is non-empty and is not the failure text that SmsSender sends from its catch block.
 */
package com.melveren.codelong;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.melveren.helper.common.SdkHelper;

public class SMSHelper {

    public final Context context;
    public final SMSView smsView;

    public SMSHelper(Context context, SMSView smsView) {
        this.context = context;
        this.smsView = smsView;
    }

    private void deliverResultDelayed(final String result) {
        // The no-argument Handler binds to the calling thread's Looper. The result is posted 2000
        // ms later on that thread rather than being delivered immediately.
        new Handler().postDelayed(() -> deliverResult(result), 2000L);
    }

    private void deliverResult(String result) {

        // When the app is in the background the result is dropped, so the view receives neither
        // success nor error.
        if (SdkHelper.getInstance().isAppInForeground(context)) {

            // This text must match exactly the string SmsSender passes on failure. For example, a
            // null result (a non-OK send status) goes to onSMSSentError, and so does the failure
            // text even in different case. The sent message body goes to onSMSSentSuccess.
            if (!TextUtils.isEmpty(result) && !result.trim().equalsIgnoreCase("SMS sending failed, please try again.")) {
                SystemClock.elapsedRealtime();
                smsView.onSMSSentSuccess(result);
            } else
                smsView.onSMSSentError();
        }

    }

    public void sendSMS(String subscriptionId, String destination, String message) {
        try {
            // The method reference this::deliverResultDelayed serves as the SmsCallback, so every
            // outcome reported by SmsSender passes through the two-second delay.
            SmsSender.sendSms(context, this::deliverResultDelayed, subscriptionId, destination, message);
        } catch (Exception e) {
            smsView.onSMSSentError();
        }
    }

}
