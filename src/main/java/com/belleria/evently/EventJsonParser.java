package com.belleria.evently;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Turns the JSON attributes stored with an event into plain maps and lists, the form in which Gson
 * writes them into the request body.
 */
public class EventJsonParser {

    /** Nested objects become maps and arrays lists; JSON null becomes null. */
    public static HashMap<String, Object> parseAttributes(JSONObject json) throws JSONException {
        HashMap<String, Object> attributes = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            attributes.put(key, parseValue(json.get(key)));
        }
        return attributes;
    }

    private static Object parseValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return parseAttributes((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(parseValue(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
