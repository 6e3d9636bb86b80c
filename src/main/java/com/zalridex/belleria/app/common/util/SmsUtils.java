/*
 * Turns an incoming SMS broadcast intent into an SmsMessage and pulls a one-time code out of
 * message text. Only the first PDU is decoded, so a multi-part message yields just its first part.
 * The "format" extra is passed to createFromPdu only from Android M up, where that overload
 * exists.
 */
package com.zalridex.belleria.app.common.util;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsUtils {


    public static SmsMessage getSmsMessageFromIntent(Intent intent){
        Bundle bundle = intent.getExtras();
        SmsMessage smsMessage = null;
        if (bundle != null) {
            Object pdu[] = (Object[]) intent.getExtras().get("pdus");
            String format = bundle.getString("format");

            if (pdu.length > 0) {
                smsMessage=SmsUtils.createSmsMessage((byte[]) pdu[0],format);
            }
        }
        return smsMessage;
    }

    public static SmsMessage createSmsMessage(byte[] pdu, String format){
        SmsMessage smsMessage=null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            smsMessage = SmsMessage.createFromPdu(pdu,format);
        }else{
            smsMessage = SmsMessage.createFromPdu(pdu);
        }
        return smsMessage;
    }

    /**
     * Returns the first standalone run of exactly six digits, so "code 123456 sent" gives "123456"
     * while "1234567" does not match. It does this only when the lowercased text contains the
     * marker word; otherwise it returns null.
     */
    public static String extractOtp(String message){
        String otp=null;
        Log.d("TAG", "Message");
        if(message.toLowerCase().contains("belleria")){
            final Pattern pattern = Pattern.compile("\\b\\d{6}\\b");
            final Matcher matcher = pattern.matcher(message);
            if (matcher.find()){
                otp= matcher.group();
            }
        }
        return otp;
    }

}
