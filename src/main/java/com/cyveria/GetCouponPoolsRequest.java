package com.cyveria;

import android.content.Context;

import org.json.JSONObject;

/**
 * Fetches coupon pools for one campaign. The result or the error goes to invokeShareCallback, with
 * the other argument null.
 */
final class GetCouponPoolsRequest extends ApiRequest
{
    GetCouponPoolsRequest(Context paramContext, String paramString)
    {
        super(paramContext, Constants.Endpoint.GetCouponPools);
        this.requestBody = buildCouponPoolBody(paramString);
    }

    /**
     * Put failures are swallowed, and a null campaign id leaves the key out under org.json
     * semantics.
     */
    private JSONObject buildCouponPoolBody(String paramString) {
        JSONObject str1 = new JSONObject();
        try {
            str1.put("userkey", PreferenceStore.getUserKey());
            str1.put("campaignid", paramString);
        } catch (Exception localException) {
        }
        return str1;
    }

    @Override
    public final void onFailure(int paramInt, String paramString, ResponseCallback paramResponseCallback) {
        String str = paramString;
        if (str == null)
            str = ErrorMessages.getMessage(paramInt);

        paramResponseCallback.invokeShareCallback(null, str);
    }

    @Override
    public final void onSuccess(ApiResponse response, ResponseCallback paramResponseCallback) {
        paramResponseCallback.invokeShareCallback(response.json, null);
    }
}
