/*
 * Sends the user key and a campaign id to the coupon-pools endpoint and passes the result to the
 * callback's invokeShareCallback. On success that is the response JSON with a null message. On
 * failure it is null JSON with the server's message, or one looked up from the status code. Errors
 * while building the body are swallowed.
 */
package com.cyveria;

import android.content.Context;

import org.json.JSONObject;

final class GetCouponPoolsRequest extends ApiRequest
{
    GetCouponPoolsRequest(Context context, String campaignId)
    {
        super(context, Constants.Endpoint.GetCouponPools);
        this.requestBody = buildCouponPoolBody(campaignId);
    }

    private JSONObject buildCouponPoolBody(String campaignId) {
        JSONObject body = new JSONObject();
        try {
            body.put("userkey", PreferenceStore.getUserKey());
            body.put("campaignid", campaignId);
        } catch (Exception ignored) {
        }
        return body;
    }

    @Override
    public final void onFailure(int statusCode, String errorMessage, ResponseCallback callback) {
        String message = errorMessage;
        if (message == null)
            message = ErrorMessages.getMessage(statusCode);

        callback.invokeShareCallback(null, message);
    }

    @Override
    public final void onSuccess(ApiResponse response, ResponseCallback callback) {
        // The JSON is forwarded without checking any success field in it.
        callback.invokeShareCallback(response.json, null);
    }
}
