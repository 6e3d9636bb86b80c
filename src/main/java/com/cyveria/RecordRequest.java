package com.cyveria;

import android.content.Context;

import org.json.JSONObject;

/**
 * A saved record of shares, impressions or product activity sent again. A replay keeps its saved
 * copy until the service answers.
 */
abstract class RecordRequest extends ApiRequest {

    RecordRequest(Context context, Constants.ApiEndpoint requestType, JSONObject postData) {
        super(context, requestType, postData);
    }

    @Override
    public final void onFailure(int statusCode, String errorMessage, CyveRia cyveRia) {
        // Queue for retry unless the server rejected the request
        if (retryCount == null && (statusCode < 0 || (statusCode != 400 && statusCode != 103))) {
            cyveRia.saveFailedRequest(requestType, params);
        }
    }

    @Override
    public final void handleResponse(ApiResponse2 apiResponse, CyveRia cyveRia) {
        if (retryCount != null) {
            DeviceUtils2.removeFailedRequest(userPrefs, retryCount);
            cyveRia.onFailedRequestRemoved();
        }
    }
}
