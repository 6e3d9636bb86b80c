/*
 * Assembles a profile as a JSON object whose top-level keys are sections, starting with the stored
 * customer id under customerExternalId, and turns it into an MTProfile with Gson in build. Domain
 * models and lists pass through Gson first, so their serialized form is what lands in the JSON.
 * JSON errors are sent to Crashlytics and swallowed, leaving the affected key out while the chain
 * continues.
 */
package com.zalridex.belleria.app.features.qual;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.model.MTProfile;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MTProfileBuilder {

    private JSONObject mJson;

    private Gson mGson;

    public MTProfileBuilder() {
        mJson = new JSONObject();
        mGson = new Gson();

        try {
            mJson.put("customerExternalId", MTApplication.getInstance().getPreferences().getCustomerId());
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void addJsonArray(String property, JSONObject json, Object data) {
        try {
            json.put(property, new JSONArray(mGson.toJson(data)));
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void addJsonObject(String property, JSONObject json, Object data) {
        try {
            json.put(property, new JSONObject(mGson.toJson(data)));
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Both names must be non-empty or IllegalArgumentException is thrown. The section starts as an
     * empty object on first use, so repeated calls with one root fill one object, and a repeated
     * property replaces its earlier value.
     */
    public MTProfileBuilder addProperty(@MTProfile.ProfileModel String root, @MTProfile.ProfileProperty String property, Object value) {
        if(TextUtils.isEmpty(property) || TextUtils.isEmpty(root))
            throw new IllegalArgumentException("Illegal args to Profile update: Property: " +
                    property + " Root: "
                    + root);

        try {
            if (!mJson.has(root))
                addJsonObject(root, mJson, new JsonObject());

            JSONObject member = mJson.getJSONObject(root);

            if (value instanceof DomainModel) {
                addJsonObject(property, member, value);
            } else if (value instanceof List) {
                addJsonArray(property, member, value);
            } else {
                member.put(property, value);
            }
            mJson.put(root, member);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return this;
    }

    /**
     * Writes a top-level array, replacing any section of the same name.
     */
    public MTProfileBuilder addArray(@MTProfile.ProfileModel String property, Object data) {
        addJsonArray(property, mJson, data);
        return this;
    }

    /**
     * Writes the model as a whole top-level object, replacing any section built up under that name
     * by addProperty.
     */
    public MTProfileBuilder addProperty(@MTProfile.ProfileModel String property, DomainModel domainModel) {
        addJsonObject(property, mJson, domainModel);
        return this;
    }

    /**
     * Round-trips through the JSON text; keys with no matching MTProfile field are ignored by
     * Gson.
     */
    public MTProfile build() {
        return mGson.fromJson(mJson.toString(), MTProfile.class);
    }
}
