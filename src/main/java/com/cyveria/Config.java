/*
 * Settings object that callers fill before use. collectAdvertisingId starts true, the other flags
 * start false and apiKey starts null. Custom share targets are recorded as small JSON objects
 * keyed by action name.
 */
package com.cyveria;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class Config {
    public String apiKey;
    public boolean collectAdvertisingId;
    public boolean runRootChecks;
    public boolean runEmulatorChecks;
    public boolean printLogs;

    public Config() {
        collectAdvertisingId = true;
        customSocialActions = new HashMap<String, JSONObject>();
    }

    /**
     * An empty or null name is ignored, and a repeated name replaces the earlier entry. In
     * org.json, a null package or class name leaves that key out of the object.
     */
    public void setCustomSocialActionData(String socialActionName, String pkgName, String className, boolean isCustomImpl, int iconId) {
        if(TextUtils.isEmpty(socialActionName)) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pkg_name", pkgName);
            jsonObject.put("cls_name", className);
            jsonObject.put("is_custom_impl", isCustomImpl);
            jsonObject.put("icon_id", iconId);
        }catch (Exception ex){}
        customSocialActions.put(socialActionName, jsonObject);
    }

    public HashMap<String, JSONObject> customSocialActions;
}
