package com.cyveria;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the user's coupons and reports them through invokeListCallback.
 */
final class GetUserCouponsRequest extends ApiRequest
{
    GetUserCouponsRequest(Context paramContext)
    {
        super(paramContext, Constants.Endpoint.GetUserCoupons);
        this.requestBody = buildCouponsBody();
    }

    private JSONObject buildCouponsBody()
    {
        JSONObject str1 = new JSONObject();
        try
        {
            str1.put("userkey", PreferenceStore.getUserKey());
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

        paramResponseCallback.invokeListCallback(false, (JSONArray)null, str);
    }

    /**
     * A null body or a missing success or coupons key throws. It is reported as a failure with a
     * fixed message, so the callback always runs once. A false success flag is passed on with a
     * null error.
     */
    @Override
    public final void onSuccess(ApiResponse response, ResponseCallback paramResponseCallback)
    {
        try
        {
            JSONObject resultJson = response.json;
            boolean success = resultJson.getBoolean("success");
            JSONArray couponsArray = resultJson.getJSONArray("coupons");
            paramResponseCallback.invokeListCallback(success, couponsArray, null);
        }
        catch (Exception localException) {
            paramResponseCallback.invokeListCallback(false, (JSONArray)null, "Exception parsing response data.");
        }
    }
}
