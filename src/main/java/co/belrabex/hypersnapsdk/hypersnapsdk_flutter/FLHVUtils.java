package co.belrabex.hypersnapsdk.hypersnapsdk_flutter;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the maps and lists that arrive from Flutter into JSON, nested ones included.
 */
public class FLHVUtils {

    public static JSONObject convertMapToJson(Map<String, Object> map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            json.put(entry.getKey(), toJson(entry.getValue()));
        }
        return json;
    }

    private static Object toJson(Object value) throws JSONException {
        if (value instanceof Map) {
            return convertMapToJson((Map<String, Object>) value);
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        return value == null ? JSONObject.NULL : value;
    }
}
