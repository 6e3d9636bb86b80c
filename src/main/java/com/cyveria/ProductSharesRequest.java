package com.cyveria;

import android.content.Context;

import org.json.JSONObject;

final class ProductSharesRequest extends RecordRequest {

    ProductSharesRequest(Context context, JSONObject postData) {
        super(context, Constants.ApiEndpoint.RecordProductShares, postData);
    }
}
