package com.cyveria;

import android.content.Context;

import org.json.JSONObject;

final class ImpressionsClicksRequest extends RecordRequest {

    ImpressionsClicksRequest(Context context, JSONObject postData) {
        super(context, Constants.ApiEndpoint.RecordImpressionsClicks, postData);
    }
}
