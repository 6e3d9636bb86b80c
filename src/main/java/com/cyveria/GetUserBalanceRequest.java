/*
 * Asks the balance endpoint for the user's balance in one campaign, sending the user key and
 * campaign id. The outcome goes to invokeUserDataCallback: the response JSON on success, or null
 * with the server's message or a status-code lookup on failure. Body-building exceptions are
 * swallowed.
 */
package com.cyveria;

import android.content.Context;

import org.json.JSONObject;

final class GetUserBalanceRequest extends ApiRequest
{
    GetUserBalanceRequest(Context context, String campaignId)
    {
        super(context, Constants.Endpoint.GetUserBalance);
        this.requestBody = buildBalanceBody(campaignId);
    }

    private JSONObject buildBalanceBody(String campaignId)
    {
        JSONObject body = new JSONObject();
        try
        {
            body.put("userkey", PreferenceStore.getUserKey());
            body.put("campaignid", campaignId);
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

        callback.invokeUserDataCallback(null, message);
    }

    @Override
    public final void onSuccess(ApiResponse response, ResponseCallback callback)
    {
        callback.invokeUserDataCallback(response.json, null);
    }
}
