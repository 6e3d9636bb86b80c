package com.zalridex.belleria.app.utils;

import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reading received SMS: the message an SMS_RECEIVED broadcast carries and the code in a
 * verification message.
 */
public class SMSUtils {

    private static final Pattern VERIFICATION_CODE = Pattern.compile("(?<!\\d)(\\d{4,8})(?!\\d)");

    /**
     * The first message of an SMS_RECEIVED broadcast, or null when it carries none.
     */
    public static SmsMessage getFirstSmsMessage(Intent intent) {
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        return messages == null || messages.length == 0 ? null : messages[0];
    }

    /**
     * The verification code in a verification message: its first number of 4 to 8 digits, or null.
     */
    public static String getTrueCallerVerificationCode(String messageBody) {
        if (messageBody == null) {
            return null;
        }
        Matcher matcher = VERIFICATION_CODE.matcher(messageBody);
        return matcher.find() ? matcher.group(1) : null;
    }
}
