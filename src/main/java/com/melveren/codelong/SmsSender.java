/*
 * Sends one text message and reports its outcome through an SmsCallback. It registers a one-shot
 * receiver for a fixed "sent" broadcast action, then hands the SmsManager a PendingIntent that
 * carries the same action. On an OK result code the callback gets the message body. On any other
 * code it gets null. If setup or sending throws, it gets a fixed failure string.
 */
package com.melveren.codelong;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.SmsManager;

import com.melveren.utils.utils.Logger;

public final class SmsSender {

    /**
     * The broadcast receiver used to listen for the intent status
     */
    public static BroadcastReceiver sentReceiver;

    public static void sendSms(final Context context, final SmsCallback callback, String subscriptionId, String destination, final String message) {

        // This flag tells the catch block whether registerReceiver succeeded, so that
        // unregistering is attempted only on a receiver that is actually registered.
        boolean registered = false;
        try {
            // Receiver for the SMS sent status
            sentReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context receiverContext, Intent intent) {

                    // The receiver unregisters itself before it handles the result, so each
                    // registration reacts to one broadcast at most.
                    receiverContext.unregisterReceiver(this);
                    switch (getResultCode()) {
                        case Activity.RESULT_OK:
                            callback.onResult(message);
                            break;
                        case SmsManager.RESULT_ERROR_RADIO_OFF:
                        case SmsManager.RESULT_ERROR_NULL_PDU:
                        case SmsManager.RESULT_ERROR_NO_SERVICE:
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        default:
                            callback.onResult(null);
                            break;
                    }


                }
            };

            // The same action string is used for the IntentFilter and for the sent PendingIntent's
            // Intent. If the two differed, the receiver would never fire.
            String SENT = "com.rbl.rblmycard.SMS_SENT_ACTION";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33, a receiver for a non-system broadcast must declare whether it is
                // exported. Here it is registered as not exported.
                context.registerReceiver(sentReceiver, new IntentFilter(SENT), Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(sentReceiver, new IntentFilter(SENT));
            }
            registered = true;

            // SmsManager for the given subscription where supported, else the default one
            SmsManager smsManager;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // A subscriptionId that is not numeric, for example "", throws
                // NumberFormatException here. The catch block then unregisters the receiver and
                // reports the failure string.
                smsManager = SmsManager.getSmsManagerForSubscriptionId(Integer.parseInt(subscriptionId));
            } else {
                smsManager = SmsManager.getDefault();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both PendingIntents use request code 0 and no extras. Identical intents across
                // calls therefore resolve to the same PendingIntent rather than new ones.
                PendingIntent sentPI = PendingIntent.getBroadcast(context, 0, new Intent(SENT), PendingIntent.FLAG_IMMUTABLE);

                PendingIntent deliveredPI = PendingIntent.getBroadcast(context, 0, new Intent("com.rbl.rblmycard.SMS_DELIVERED_ACTION"), PendingIntent.FLAG_IMMUTABLE);
                smsManager.sendTextMessage(destination, null, message, sentPI,
                        deliveredPI);
            }else {
                PendingIntent sentPI = PendingIntent.getBroadcast(context, 0, new Intent(SENT), 0);

                PendingIntent deliveredPI = PendingIntent.getBroadcast(context, 0, new Intent("com.rbl.rblmycard.SMS_DELIVERED_ACTION"), 0);
                smsManager.sendTextMessage(destination, null, message, sentPI,
                        deliveredPI);

            }
        }catch (Exception e){
            if (registered) {
                context.unregisterReceiver(sentReceiver);
            }
            // This exact text is what SMSHelper compares against to treat a result as an error.
            callback.onResult("SMS sending failed, please try again.");
            Logger.getInstance().printExceptionStackTrace(e);
        }



    }
}
