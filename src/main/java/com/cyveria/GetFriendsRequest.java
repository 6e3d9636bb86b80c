package com.cyveria;

import android.content.Context;

import org.json.JSONObject;

/**
 * Fetches one page of the user's friends. The JSON result or the error message goes to
 * invokeInstallResult, with the other argument null.
 */
final class GetFriendsRequest extends ApiRequest
{
    GetFriendsRequest(Context paramContext, int pageindex, int pagecount)
    {
        super(paramContext, Constants.Endpoint.RequestGetFriends);
        this.requestBody = buildFriendsBody(pageindex, pagecount);
    }

    /**
     * The page index and page size are sent exactly as given, with no range check.
     */
    private JSONObject buildFriendsBody(int pageindex, int pagecount)
    {
        JSONObject str1 = new JSONObject();
        try
        {
            str1.put("userkey", PreferenceStore.getUserKey());
            str1.put("pageindex", pageindex);
            str1.put("pagesize", pagecount);
        } catch (Exception localException) {
        }
        return str1;
    }

    @Override
    public final void onFailure(int paramInt, String paramString, ResponseCallback paramResponseCallback)
    {
        String str = paramString;
        if (str == null)
            str = ErrorMessages.getMessage(paramInt);

        paramResponseCallback.invokeInstallResult(null, str);
    }

    @Override
    public final void onSuccess(ApiResponse response, ResponseCallback paramResponseCallback)
    {
        paramResponseCallback.invokeInstallResult(response.json, null);
    }
}
