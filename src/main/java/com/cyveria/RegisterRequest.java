package com.cyveria;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Registers this install with the referral service, which answers with the user key of the
 * session.
 */
final class RegisterRequest extends ApiRequest {

    RegisterRequest(Context context, UserDetails userDetails) {
        super(context, Constants.ApiEndpoint.Register);
        this.params = buildPostData(userDetails);
    }

    private JSONObject buildPostData(UserDetails userDetails) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("UserIdInstore", userDetails.appUserId);
            postData.put("isExistingUser", userDetails.existingUser);
            postData.put("ReferrerKey", userPrefs.getReferrerKey());
            postData.put("UserAgent", DeviceUtils2.getUserAgent());
        } catch (Exception ignored) {
        }
        return postData;
    }

    @Override
    public final void onFailure(int statusCode, String errorMessage, CyveRia cyveRia) {
        cyveRia.onRegistered(false, errorMessage != null ? errorMessage : ErrorMessages.getErrorMessage(statusCode));
    }

    /**
     * Only a success with a user key starts the session.
     */
    @Override
    public final void handleResponse(ApiResponse2 apiResponse, CyveRia cyveRia) {
        JSONObject json = apiResponse.responseJson;
        String userKey = json == null ? null : json.optString("userkey", null);
        if (json == null || !json.optBoolean("success") || TextUtils.isEmpty(userKey)) {
            cyveRia.onRegistered(false, json == null ? "Exception parsing response data." : json.optString("Message", "Registration failed."));
            return;
        }
        userPrefs.putString("user_key", userKey);
        cyveRia.onRegistered(true, null);
    }
}
