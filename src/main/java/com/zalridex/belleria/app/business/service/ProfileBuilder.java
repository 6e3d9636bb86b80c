/*
 * Assembles an MTProfile update as an org.json tree seeded with the customer's external id.
 * setRoot and setProperty fill named root objects, converting values through Gson, and both return
 * the builder for chaining. build maps the finished JSON back into an MTProfile with Gson.
 */
package com.zalridex.belleria.app.business.service;

import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.business.model.MTProfile;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileBuilder {
    private JSONObject profileJson;
    private Gson gson;

    public ProfileBuilder() {
        profileJson = new JSONObject();
        gson = new Gson();
        try {
            profileJson.put("customerExternalId", MTApplication.getInstance().getPreferences().getCustomerId());
        } catch (JSONException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Serializes with Gson and reparses the result as an org.json object. If the value's JSON is
     * not an object, JSONException is thrown, logged, and the key is left unset.
     */
    private void putObject(String key, JSONObject jsonObject, Object value) {
        try {
            jsonObject.put(key, new JSONObject(gson.toJson(value)));
        } catch (JSONException e) {
            Crashlytics.logException(e);
        }
    }

    private void putArray(String key, JSONObject jsonObject, Object value) {
        try {
            jsonObject.put(key, new JSONArray(gson.toJson(value)));
        } catch (JSONException e) {
            Crashlytics.logException(e);
        }
    }

    public ProfileBuilder setRoot(@MTProfile.ProfileModel String root, Entity entity) {
        // Replaces the whole root object, so properties set earlier under the same root are lost;
        // call it before setProperty.
        putObject(root, profileJson, entity);
        return this;
    }

    public ProfileBuilder setProperty(@MTProfile.ProfileModel String root, @MTProfile.ProfileProperty String property, Object value) {
        if (TextUtils.isEmpty(property) || TextUtils.isEmpty(root))
            throw new IllegalArgumentException("Illegal args to Profile update: " + "Property: " + property + " Root: " + root);
        try {
            // Creates an empty root on first use, since Gson writes an empty JsonObject as "{}".
            if (!profileJson.has(root))
                putObject(root, profileJson, new JsonObject());
            JSONObject rootObj = profileJson.getJSONObject(root);
            // Entities become nested objects, lists become arrays and anything else is stored
            // as-is; setting the same property again overwrites it.
            if (value instanceof Entity)
                putObject(property, rootObj, value);
            else if (value instanceof List) {
                putArray(property, rootObj, value);
            } else
                rootObj.put(property, value);
            profileJson.put(root, rootObj);
        } catch (JSONException e) {
            Crashlytics.logException(e);
        }
        return this;
    }

    public MTProfile build() {
        return gson.fromJson(profileJson.toString(), MTProfile.class);
    }
}
