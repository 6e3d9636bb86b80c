/*
 * Maps a stored provider name to a login provider, treating "GMAIL" as Google and falling back to
 * Google for null, empty or unknown names.
 */
package com.zalridex.belleria.app.session;

import android.text.TextUtils;

public enum LoginProvider {
    GOOGLE, FACEBOOK;

    public static LoginProvider fromString(String provider) {
        if (TextUtils.isEmpty(provider)) {
            return GOOGLE;
        }
        switch (provider) {
            case "GMAIL":
                return GOOGLE;
            case "FACEBOOK":
                return FACEBOOK;
        }
        return GOOGLE;
    }
}
