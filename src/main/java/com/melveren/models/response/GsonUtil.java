package com.melveren.models.response;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public final class GsonUtil {

    /**
     * Builds a new default Gson on each call, so only annotations on the class shape the mapping.
     */
    public static <T> T parseJsonObject(JsonObject jsonObject, Class<T> className) {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject, className);
    }

}
