/*
 * Fetches the stored user's coupons and reports through invokeListCallback as a success flag, a
 * coupon array and a message. A transport failure gives false, null and an error message, taken
 * from the server or looked up by status code.
 */
package com.cyveria;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

final class GetUserCouponsRequest extends ApiRequest
{
    GetUserCouponsRequest(Context context)
    {
        super(context, Constants.Endpoint.GetUserCoupons);
        this.requestBody = buildCouponsBody();
    }

    private JSONObject buildCouponsBody()
    {
        JSONObject body = new JSONObject();
        try
        {
            body.put("userkey", PreferenceStore.getUserKey());
        } catch (Exception ignored) {
        }
        return body;
    }

    @Override
    public final void onFailure(int statusCode, String errorMessage, ResponseCallback callback)
    {
        String message = errorMessage;
        if (message == null)
            message = ErrorMessages.getMessage(statusCode);

        callback.invokeListCallback(false, (JSONArray)null, message);
    }

    @Override
    public final void onSuccess(ApiResponse response, ResponseCallback callback)
    {
        try
        {
            // The server's success value is forwarded as-is, so false still arrives with the
            // coupons array. A null body or a missing success or coupons key throws and is
            // reported as false with a fixed parse-error message.
            JSONObject resultJson = response.json;
            boolean success = resultJson.getBoolean("success");
            JSONArray couponsArray = resultJson.getJSONArray("coupons");
            callback.invokeListCallback(success, couponsArray, null);
        }
        catch (Exception e) {
            callback.invokeListCallback(false, (JSONArray)null, "Exception parsing response data.");
        }
    }
}
