package com.cyveria;

import android.content.Context;
import android.text.TextUtils;

import com.belleria.backend.BackendUrl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * One call to the referral service: a JSON body posted to the endpoint of requestType. A request
 * with a retryCount is the replay of a saved failed request.
 */
abstract class ApiRequest {
    static final String BASE_URL = "https://ri.referral-service.example/RI.svc/v2";

    final Context context;
    final Constants.ApiEndpoint requestType;
    final UserPreferences userPrefs;
    final DeviceUtils2 deviceInfo;
    JSONObject params;
    Integer retryCount;

    ApiRequest(Context context, Constants.ApiEndpoint requestType) {
        this(context, requestType, null);
    }

    ApiRequest(Context context, Constants.ApiEndpoint requestType, JSONObject params) {
        this.context = context;
        this.requestType = requestType;
        this.params = params;
        this.userPrefs = UserPreferences.getInstance(context);
        this.deviceInfo = DeviceUtils2.getInstance(context);
    }

    final void setRetryCount(int id) {
        this.retryCount = id;
    }

    String getUrl() {
        return BackendUrl.of(BASE_URL + requestType.path + "/" + deviceInfo.getApiKey());
    }

    public abstract void onFailure(int statusCode, String errorMessage, CyveRia cyveRia);

    public abstract void handleResponse(ApiResponse2 apiResponse, CyveRia cyveRia);

    /**
     * Posts the body, with the user key filled in when the request was built before the session
     * had one. A connection failure gives status -1.
     */
    final ApiResponse2 send() {
        HttpURLConnection connection = null;
        try {
            JSONObject body = params == null ? new JSONObject() : params;
            if (TextUtils.isEmpty(body.optString("userkey")) && userPrefs.getUserKey() != null) {
                body.put("userkey", userPrefs.getUserKey());
            }
            connection = (HttpURLConnection) new URL(getUrl()).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ApiResponse2 response = new ApiResponse2(connection.getResponseCode());
            InputStream in = response.statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = read(in);
            if (!TextUtils.isEmpty(text)) {
                try {
                    response.responseJson = new JSONObject(text);
                    response.errorMessage = response.responseJson.optString("Message", null);
                } catch (Exception e) {
                    response.errorMessage = response.statusCode == 200 ? null : text;
                }
            }
            return response;
        } catch (Exception e) {
            return new ApiResponse2(-1);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws Exception {
        if (in == null) {
            return null;
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
