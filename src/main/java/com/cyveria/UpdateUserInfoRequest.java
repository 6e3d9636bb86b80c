/*
 * Sends user profile data to the update-app-user-info endpoint and reports the result through
 * onUpdateUserInfoResult. Identity fields go into one JSON object and location fields into
 * another, and deviceInfo encrypts each into keyuid and keylid. Replays reuse saved post data.
 * Saving on failure and deleting the saved copy follow the same status rules as the other request
 * classes.
 */
package com.cyveria;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

final class UpdateUserInfoRequest extends ApiRequest {
    public UpdateUserInfoRequest(Context context, UserDetails userDetails) {
        super(context, Constants.ApiEndpoint.UpdateAppUserInfo);
        this.params = buildPostData(userDetails);
    }

    /**
     * This is the replay path: the saved JSON is sent unchanged.
     */
    public UpdateUserInfoRequest(Context context, JSONObject jsonObject) {
        super(context, Constants.ApiEndpoint.UpdateAppUserInfo, jsonObject);
    }

    /**
     * The email, existing-user flag and push token are written to preferences while the data is
     * built, before any server reply. A thrown exception stops the build and returns whatever was
     * added so far.
     */
    private JSONObject buildPostData(UserDetails userDetails){
        JSONObject postData = new JSONObject();
        JSONObject keyUidObj = new JSONObject();
        JSONObject keyLidObj = new JSONObject();

        try {
            postData.put("userkey", userPrefs.getUserKey());

            if (!TextUtils.isEmpty(userDetails.userEmail)){
                userPrefs.putString("user_email", userDetails.userEmail);
                keyUidObj.put("EmailId", userDetails.userEmail);
            }
            if (!TextUtils.isEmpty(userDetails.userName)) keyUidObj.put("AppUserName", DeviceUtils2.urlEncode(userDetails.userName));
            // Profile image and in-store id are put as given; in org.json a null value leaves the
            // key out.
            postData.put("ProfileImage", userDetails.profileImage);
            postData.put("UserIdInstore", userDetails.appUserId);

            if (!TextUtils.isEmpty(userDetails.city)) keyLidObj.put("city", userDetails.city);
            if (!TextUtils.isEmpty(userDetails.state)) keyLidObj.put("state", userDetails.state);
            if (!TextUtils.isEmpty(userDetails.country)) keyLidObj.put("country", userDetails.country);

            if(userDetails.existingUser){
                // The stored flag is set only the first time; later calls leave it unchanged.
                if(userPrefs.getIsExistingUserByUser()==null){
                    userPrefs.putString("is_existing_user_by_user", "true");
                }
                postData.put("isExistingUser", true);
            }
            if(!TextUtils.isEmpty(userDetails.mobileNo)){
                keyUidObj.put("Phone", userDetails.mobileNo);
            }

            if (!TextUtils.isEmpty(userDetails.pushToken)) {
                // The token is written to preferences only when it differs from the stored
                // push_reg_id.
                if(!userDetails.pushToken.equals(userPrefs.sharedPreferences.getString("push_reg_id", null))){
                    userPrefs.putString("push_reg_id", userDetails.pushToken);
                }
                postData.put("pushDeviceToken", userDetails.pushToken);
            }

            // Empty objects are left out, so no keyuid or keylid is sent when none of their fields
            // was set.
            if (keyUidObj.length() > 0) postData.put("keyuid",deviceInfo.encrypt(keyUidObj.toString()));
            if (keyLidObj.length() > 0) postData.put("keylid",deviceInfo.encrypt(keyLidObj.toString()));

        } catch (Exception e) {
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
        String err;
        if (errorMessage != null) {
            err = errorMessage;
        } else {
            err = ErrorMessages.getErrorMessage(statusCode);
        }
        cyveRia.onUpdateUserInfoResult(false, err);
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
            // Message is read before success so it is kept even when success is missing. A null
            // responseJson throws here, which leaves false and no message.
            errorMsg = apiResponse.responseJson.optString("Message");
            isSuccess = apiResponse.responseJson.getBoolean("success");
            if(isSuccess){
                // The stored user info comes from the params that were sent, not from the reply.
                deviceInfo.saveUserInfo(params, userPrefs);
            }
        } catch (Exception exception) {
        }
        if(TextUtils.isEmpty(errorMsg) || errorMsg.equalsIgnoreCase("Success")){
            errorMsg = null;
        }
        cyveRia.onUpdateUserInfoResult(isSuccess, errorMsg);
    }
}
