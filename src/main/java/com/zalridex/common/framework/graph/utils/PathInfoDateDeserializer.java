/*
 * Jackson deserializer for the PathInfo created date. It reads the JSON text and tries the server
 * pattern first, then the default locale's medium date-time format. Empty text gives null, and so
 * does text that neither format can parse; that failure is only logged, so a bad date never stops
 * deserialization.
 */
package com.zalridex.common.framework.graph.utils;

import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PathInfoDateDeserializer extends JsonDeserializer<Date> {

    private static final String TAG = PathInfoDateDeserializer.class.getSimpleName();

    public static final String DATE_FORMAT_SERVER_DEFAULT = "yyyy-MM-dd'T'HH:mm:ssZ";

    /**
     * Catches any parse exception and returns null, which deserialize takes as the signal to try
     * the next format.
     */
    private Date convertStringToDate(String dateString, DateFormat format) {

        Date dateObj = null;

        if (TextUtils.isEmpty(dateString)) {
            return null;
        }

        try {
            dateObj = format.parse(dateString);
        } catch (Exception e) {
            Log.d(TAG, "Unable to convert Date to String");
        }

        return dateObj;
    }

    @Override
    public Date deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

        String dateString = jp.getText();

        if (TextUtils.isEmpty(dateString)) {
            return null;
        }

        // The pattern ends in Z, so the text needs a numeric offset such as +0530. A new instance
        // is made on each call because SimpleDateFormat keeps mutable parse state.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_SERVER_DEFAULT);

        Date date = convertStringToDate(dateString, sdf);

        date = convertStringToDate(dateString, sdf);
        if(date == null) {
            // Uses the device's default locale, so which strings this fallback accepts depends on
            // that locale.
            DateFormat altFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
            date = convertStringToDate(dateString, altFormat);
        }

        return date;
    }
}
