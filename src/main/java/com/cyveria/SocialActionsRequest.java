package com.cyveria;

import android.content.Context;

import org.json.JSONObject;

final class SocialActionsRequest extends RecordRequest {

    SocialActionsRequest(Context context, JSONObject postData) {
        super(context, Constants.ApiEndpoint.RecordSocialActions, postData);
    }
}
