/*
 * Parses an install referrer query string into a map of configured parameter names to values.
 * check() tests whether the referrer carries the configured channel id. The two post methods log
 * conversion events with the map as JSON. On registration, when the configuration's postback type
 * is WEB_HOOK, it also sends a GET request to a URL rendered from the webhook template. If parsing
 * bailed out, the map stays null, check() returns false and both post methods do nothing.
 */
package com.zalridex.belleria.app.legacy;

import android.net.Uri;

import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.app.model.InstallReferrerConfiguration;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.x5.template.Chunk;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

@Deprecated
public class InstallReferrerUtils implements Serializable {

    private String referrerUri;
    private InstallReferrerConfiguration config;
    private Map<String, String> referrerMap;

    public InstallReferrerUtils(String referrerUri, InstallReferrerConfiguration installReferrerConfiguration) {
        this.referrerUri = referrerUri;
        this.config = installReferrerConfiguration;
        parseUri();
    }

    private String getPostBackUrl() {
        MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        if (referrerMap == null || config == null || !"WEB_HOOK".equals(config.getPostBackType())) {
            return null;
        }
        // The customer reference is the stored email when the config says EMAIL_ID, and the
        // customer id otherwise.
        String customerIdKey = "EMAIL_ID".equals(config.getCustomerReferenceType()) ? preferences.getEmailId() : preferences.getCustomerId();
        // This writes into the shared map. The registration event logged just before lacks
        // customer_ref, but any event logged afterwards includes it.
        referrerMap.put("customer_ref", customerIdKey);
        // The configured webhook URL is used as a Chunk template, and its tags are filled from the
        // referrer map values.
        Chunk chunk = new Chunk();
        chunk.append(config.getWebHookUrl());
        chunk.putAll(referrerMap);
        String url = chunk.toString();
        return url;
    }

    private void parseUri() {
        if (referrerUri == null || config == null || config.getReferrerParams() == null) return;
        if (referrerMap == null) {
            referrerMap = new HashMap<>();
        }
        // The "?" prefix makes the raw referrer parse as a query. For example, "src=ad&cid=7"
        // gives cid -> "7", and a configured parameter that is absent is stored as null.
        Uri uri = Uri.parse("?" + referrerUri);
        for (String param : config.getReferrerParams()) {
            String value = uri.getQueryParameter(param);
            referrerMap.put(param, value);
        }
    }

    public boolean check() {
        if (referrerMap != null) {
            String paramValue = referrerMap.get(config.getChannelIdParam());
            String channelIdFilter = config.getChannelIdFilter();
            // A missing parameter never matches, and neither does a null filter.
            if (paramValue != null && paramValue.equals(channelIdFilter)) {
                return true;
            }
        }
        return false;
    }

    public void postInstallConversion() {
        if (referrerMap == null) return;
        JSONObject jsonObject = new JSONObject(referrerMap);
        EventLogger.logEvent(config.getInstallConversionEvent(), jsonObject);
    }

    public void postRegistrationConversion() {
        if (referrerMap == null)
            return;
        JSONObject jsonObject = new JSONObject(referrerMap);
        EventLogger.logEvent(config.getRegistrationConversionEvent(), jsonObject);

        String url = getPostBackUrl();
        if (config != null && url != null) {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(url).build();
            // The request runs asynchronously, and the response is closed to release its
            // connection. Failures are silently dropped.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    response.close();

                }
            });
        }

    }
}
