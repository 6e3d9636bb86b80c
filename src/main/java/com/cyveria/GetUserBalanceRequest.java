package com.cyveria;

import android.content.Context;

import org.json.JSONObject;

/**
 * Fetches the user's balance for one campaign. The result or the error reaches
 * invokeUserDataCallback, with the other argument null.
 */
final class GetUserBalanceRequest extends ApiRequest
{
    GetUserBalanceRequest(Context paramContext, String paramString)
    {
        super(paramContext, Constants.Endpoint.GetUserBalance);
        this.requestBody = buildBalanceBody(paramString);
    }

    /**
     * Put failures are swallowed, so the body may lack keys.
     */
    private JSONObject buildBalanceBody(String paramString)
    {
        JSONObject str1 = new JSONObject();
        try
        {
            str1.put("userkey", PreferenceStore.getUserKey());
            str1.put("campaignid", paramString);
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

        paramResponseCallback.invokeUserDataCallback(null, str);
    }

    @Override
    public final void onSuccess(ApiResponse response, ResponseCallback paramResponseCallback)
    {
        paramResponseCallback.invokeUserDataCallback(response.json, null);
    }
}
