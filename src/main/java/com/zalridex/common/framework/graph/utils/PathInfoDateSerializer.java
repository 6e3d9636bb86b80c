/*
 * Jackson serializer that writes the PathInfo created date as text, in the same pattern the
 * deserializer tries first, so written dates read back through its first branch. A null date, or a
 * formatting failure that is caught and logged, is written as JSON null instead of a string.
 */
package com.zalridex.common.framework.graph.utils;

import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PathInfoDateSerializer extends JsonSerializer<Date> {

    private static final String TAG = PathInfoDateSerializer.class.getSimpleName();

    public static final String DATE_FORMAT_SERVER_DEFAULT = "yyyy-MM-dd'T'HH:mm:ssZ";

    private String convertDateToString(Date date) {

        if(date == null) {
            return null;
        }

        // Formats in the default time zone, and the Z token records that zone's offset, so the
        // deserializer can recover the same instant.
        DateFormat format = new SimpleDateFormat(DATE_FORMAT_SERVER_DEFAULT);

        String dateStr = null;

        try {
            dateStr = format.format(date);
        } catch (Exception e) {
            Log.d(TAG, "Unable to convert Date to String");
        }

        return dateStr;
    }

    @Override
    public void serialize(Date date, JsonGenerator jgen, SerializerProvider arg2) throws IOException, JsonProcessingException {

        String dateText = convertDateToString(date);

        // Both null and empty text map to writeNull.
        if (TextUtils.isEmpty(dateText)) {
            jgen.writeNull();
            return;
        }

        jgen.writeString(dateText);
    }
}
