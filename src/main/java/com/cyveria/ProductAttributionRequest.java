package com.cyveria;

import android.content.Context;

import org.json.JSONObject;

final class ProductAttributionRequest extends RecordRequest {

    ProductAttributionRequest(Context context, JSONObject postData) {
        super(context, Constants.ApiEndpoint.RecordProductAttribution, postData);
    }
}
