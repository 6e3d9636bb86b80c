/*
 * Gson adapter that turns a JSON string into a Date by trying three English-locale patterns in a
 * fixed order: month name with 12-hour time and AM/PM, month name with 24-hour time, then a
 * dash-separated form with a numeric zone offset.
 */
package com.belleria.local.preference;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateDeserializer implements JsonDeserializer<Date> {
    // Tries each known date format in turn; null if none of them matches.
    @Override // com.google.gson.JsonDeserializer
    public Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        String asString = jsonElement.getAsString();
        try {
            // The 12-hour pattern must come first: SimpleDateFormat.parse may stop before trailing
            // text, so the 24-hour pattern could accept a string ending in " PM" and drop the
            // marker. A new formatter per call means no instance is shared between threads.
            return new SimpleDateFormat("MMM dd, yyyy h:mm:ss a", Locale.ENGLISH).parse(asString);
        } catch (ParseException e1) {
            try {
                return new SimpleDateFormat("MMM dd, yyyy HH:mm:ss", Locale.ENGLISH).parse(asString);
            } catch (ParseException e2) {
                try {
                    // The Z letter expects an offset such as +0100 right after the seconds.
                    return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).parse(asString);
                } catch (ParseException e3) {
                    return null;
                }
            }
        }
    }
}
