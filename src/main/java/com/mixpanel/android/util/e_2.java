/*
 * Returns the string for a key, or null when the key is missing or holds JSON null.
 */
package com.mixpanel.android.util;

import org.json.JSONException;
import org.json.JSONObject;

public class e_2 {

    public static String a(JSONObject json, String key) throws JSONException {
        if (json.has(key)) {
            if (!json.isNull(key)) {
                return json.getString(key);
            }
            return null;
        }
        return null;
    }
}
