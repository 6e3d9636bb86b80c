package com.cyveria;

import android.content.Context;

import org.json.JSONObject;

/**
 * Reports a conversion event (sign-up, approval and the like) for the referral that brought the
 * user.
 */
final class SaveConversionEventRequest extends ApiRequest {

    SaveConversionEventRequest(Context context, String eventName, String referralCode, String productId,
                               JSONObject extraInfo, Constants.GrowthHackType growthHackType) {
        super(context, Constants.ApiEndpoint.SaveConversionEvent);
        JSONObject postData = new JSONObject();
        try {
            postData.put("userkey", userPrefs.getUserKey());
            postData.put("eventName", eventName);
            postData.put("referrerCode", referralCode);
            postData.put("productId", productId);
            postData.put("growthHack", growthHackType == null ? null : growthHackType.name());
            postData.put("extrainfo", extraInfo);
        } catch (Exception ignored) {
        }
        this.params = postData;
    }

    /**
     * Replay of a saved request.
     */
    SaveConversionEventRequest(Context context, JSONObject postData) {
        super(context, Constants.ApiEndpoint.SaveConversionEvent, postData);
    }

    @Override
    public final void onFailure(int statusCode, String errorMessage, CyveRia cyveRia) {
        // Queue for retry unless the server rejected the request
        if (retryCount == null && (statusCode < 0 || (statusCode != 400 && statusCode != 103))) {
            cyveRia.saveFailedRequest(requestType, params);
        }
        cyveRia.onConversionEventResult(false, errorMessage != null ? errorMessage : ErrorMessages.getErrorMessage(statusCode), null);
    }

    @Override
    public final void handleResponse(ApiResponse2 apiResponse, CyveRia cyveRia) {
        if (retryCount != null) {
            DeviceUtils2.removeFailedRequest(userPrefs, retryCount);
            cyveRia.onFailedRequestRemoved();
        }
        JSONObject json = apiResponse.responseJson;
        boolean success = json != null && json.optBoolean("success");
        cyveRia.onConversionEventResult(success, json == null ? null : json.optString("Message", null),
                json == null ? null : json.optString("referrerCode", null));
    }
}
