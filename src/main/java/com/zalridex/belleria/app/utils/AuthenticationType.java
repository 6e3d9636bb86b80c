/*
 * Maps an OAuth type string to an authentication type. Matching is case-sensitive, and null, empty
 * or unrecognised strings all fall back to GOOGLE.
 */
package com.zalridex.belleria.app.utils;

import android.text.TextUtils;

public enum AuthenticationType {
    GOOGLE,FACEBOOK,PHONE;

    public static AuthenticationType forOAuthType(String oauth_type){
        if (TextUtils.isEmpty(oauth_type))
            return GOOGLE;
        switch (oauth_type){
            case "GMAIL":
                return GOOGLE;
            case "FACEBOOK":
                return FACEBOOK;
            case "OTP":
                return PHONE;
            default:
                return GOOGLE;
        }
    }
}
