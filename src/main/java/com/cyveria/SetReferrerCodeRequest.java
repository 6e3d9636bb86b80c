/*
 * Sends a referrer code with the user key and user agent, or replays saved post data, and reports
 * the outcome through onSetReferrerCodeResult. Saving for retry on failure and deleting the saved
 * copy on a response follow the same rules as the click-id request.
 */
package com.cyveria;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

final class SetReferrerCodeRequest extends ApiRequest {


    public SetReferrerCodeRequest(Context context, String referrer, JSONObject jsonObject) {
        super(context, Constants.ApiEndpoint.SetReferrerCode, jsonObject);
        // A null JSON argument means a new request built from the referrer argument.
        if(jsonObject == null){
            this.params = buildPostData(referrer);
        }
    }
    private JSONObject buildPostData(String referrer){
        JSONObject postData = new JSONObject();
        try {
            postData.put("userkey", userPrefs.getUserKey());
            postData.put("ReferrerCode", referrer);
            postData.put("UserAgent", DeviceUtils2.getUserAgent());
        } catch (Exception ex) {
        }
        return postData;
    }

    @Override
    public final void onFailure(int statusCode, String errorMessage, CyveRia cyveRia) {
        // Queue for retry unless the server rejected the request
        if(retryCount==null &&
                (statusCode < 0 || (statusCode != 400 && statusCode != 103))){
            cyveRia.saveFailedRequest(requestType, params);
        }
        // The server's error text wins; otherwise a message is looked up from the status code.
        String err;
        if (errorMessage != null) {
            err = errorMessage;
        } else {
            err = ErrorMessages.getErrorMessage(statusCode);
        }
        cyveRia.onSetReferrerCodeResult(false, err);
    }

    @Override
    public final void handleResponse(ApiResponse2 apiResponse, CyveRia cyveRia) {
        if(retryCount != null) {
            DeviceUtils2.removeFailedRequest(userPrefs, retryCount);
            cyveRia.onFailedRequestRemoved();
        }
        String errorMsg = null;
        boolean isSuccess = false;
        try {
            if(apiResponse.responseJson != null) {
                isSuccess = apiResponse.responseJson.getBoolean("success");
                errorMsg = apiResponse.responseJson.optString("Message");
                // Referrer details are stored only on success and only while the app is not
                // flagged as updated.
                if(isSuccess && ! deviceInfo.isAppUpdated()){
                    DeviceUtils2.saveReferrerDetails(userPrefs, apiResponse.responseJson);
                }
            }else{
                isSuccess=false;
            }
        } catch (Exception e) {
            // isSuccess keeps what was read before the throw: false if success was missing, true
            // if storing the details failed.
            errorMsg = "Exception while parsing response data.";
        }
        // A blank message or the literal Success is reported as no error.
        if(TextUtils.isEmpty(errorMsg) || errorMsg.equalsIgnoreCase("Success")){
            errorMsg = null;
        }
        cyveRia.onSetReferrerCodeResult(isSuccess, errorMsg);
    }
}
