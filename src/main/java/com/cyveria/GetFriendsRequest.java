/*
 * Requests one page of friends for the stored user key and hands the outcome to the callback's
 * invokeInstallResult. The caller's pagecount is sent under the key "pagesize". Success passes the
 * raw response JSON with a null message. Failure passes null JSON with the server's message, or
 * one derived from the status code.
 */
package com.cyveria;

import android.content.Context;

import org.json.JSONObject;

final class GetFriendsRequest extends ApiRequest
{
    GetFriendsRequest(Context context, int pageindex, int pagecount)
    {
        super(context, Constants.Endpoint.RequestGetFriends);
        this.requestBody = buildFriendsBody(pageindex, pagecount);
    }

    private JSONObject buildFriendsBody(int pageindex, int pagecount)
    {
        JSONObject body = new JSONObject();
        try
        {
            body.put("userkey", PreferenceStore.getUserKey());
            body.put("pageindex", pageindex);
            body.put("pagesize", pagecount);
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

        callback.invokeInstallResult(null, message);
    }

    @Override
    public final void onSuccess(ApiResponse response, ResponseCallback callback)
    {
        callback.invokeInstallResult(response.json, null);
    }
}
