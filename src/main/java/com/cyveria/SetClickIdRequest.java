/*
 * Request to the set-click-id endpoint that sends the user key and referrer key from preferences,
 * or replays saved post data. A first-time failure is saved for retry, and a replayed request
 * deletes its saved copy once any response arrives. A successful reply's referrer details are
 * stored.
 */
package com.cyveria;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

final class SetClickIdRequest extends ApiRequest {
    public SetClickIdRequest(Context context, JSONObject jsonObject) {
        super(context, Constants.ApiEndpoint.SetClickId, jsonObject);
        // A null argument means a new request; replays pass their saved JSON through the
        // superclass.
        if(jsonObject == null){
            this.params = buildPostData();
        }
    }

    private JSONObject buildPostData(){
        JSONObject postData = new JSONObject();
        try {
            postData.put("userkey", userPrefs.getUserKey());
            postData.put("ReferrerKey", userPrefs.getReferrerKey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postData;
    }

    @Override
    public final void onFailure(int statusCode, String errorMessage, CyveRia cyveRia) {
        // Queue for retry unless the server rejected the request
        if(retryCount==null &&
                (statusCode < 0 || (statusCode != 400 && statusCode != 103))){
            // For example, status 500 or a negative code is saved, while 400 or 103 is not.
            // Nothing is saved when a replay fails, because its retry count is set.
            cyveRia.saveFailedRequest(requestType, params);
        }
    }

    @Override
    public final void handleResponse(ApiResponse2 apiResponse, CyveRia cyveRia) {
        if(retryCount != null) {
            DeviceUtils2.removeFailedRequest(userPrefs, retryCount);
            cyveRia.onFailedRequestRemoved();
        }
        try {
            if(apiResponse.responseJson != null && apiResponse.responseJson.
                    getBoolean("success")){
                DeviceUtils2.saveReferrerDetails(userPrefs, apiResponse.responseJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
