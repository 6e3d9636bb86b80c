package com.cyveria;

import android.content.Context;

import org.json.JSONObject;

/**
 * listMode picks the reporting path. List mode reports through the signup callback and syncs
 * stats, while the other mode reports through the install callback or tracks fallbackMessage.
 */
class RIRequest extends ApiRequest
{
    String fallbackMessage;
    boolean listMode;

    RIRequest(Context paramContext, boolean paramBoolean, String paramString)
    {
        super(paramContext, Constants.Endpoint.RI);
        this.listMode = paramBoolean;
        this.fallbackMessage = paramString;
    }

    /**
     * Overrides the endpoint URL with the RI service host, ApiConfig.apiPath and the device API
     * key.
     */
    @Override
    public final String getUrl(){
        return com.belleria.backend.BackendUrl.of("https://ri.referral-service.example/RI.svc/v2" + ApiConfig.apiPath + "/" + DeviceInfo.getApiKey());
    }

    @Override
    public final void onFailure(int paramInt, String paramString, ResponseCallback paramResponseCallback)
    {
        // Queued tasks are cancelled for every failure code except -103.
        if (paramInt != -103) {
            paramResponseCallback.notifyTasksCancelled();
        }

        String str = paramString;
        if (str == null)
            str = ErrorMessages.getMessage(paramInt);

        // Failures go to the signup callback in both modes.
        paramResponseCallback.invokeSignupCallback(false, (JSONObject)null, str);
    }

    @Override
    public final void onSuccess(ApiResponse response, ResponseCallback paramResponseCallback)
    {
        // Exceptions here are swallowed, so a body without success invokes no callback.
        try
        {
            boolean success = response.json.getBoolean("success");
            // A false success cancels queued tasks and reports "no active campaigns" through the
            // callback matching the mode.
            if (!success){
                paramResponseCallback.notifyTasksCancelled();
                if (this.listMode) {
                    paramResponseCallback.invokeSignupCallback(false, (JSONObject) null, "You have no active campaigns at this moment.");
                } else {
                    paramResponseCallback.invokeInstallCallback((JSONObject) null, "You have no active campaigns at this moment.");
                }

                return;
            }

            if (this.listMode){
                // Without a user key, campaigns are fetched instead of reporting signup.
                if (PreferenceStore.getUserKey() == null){
                    paramResponseCallback.fetchAppCampaigns();
                }
                else{
                    paramResponseCallback.invokeSignupCallback(true, paramResponseCallback.buildUserJson(), null);
                    // With no stored campaigns, stats are queued rather than sent immediately.
                    if (!PreferenceStore.hasCampaigns())
                        paramResponseCallback.queueStatsTask();
                    else
                        paramResponseCallback.sendUserStatsInBackground();

                    paramResponseCallback.syncConfigInBackground();
                }
            }
            else{
                paramResponseCallback.trackEvent(fallbackMessage);
            }
        }
        catch (Exception localException)
        {
        }
    }

    /**
     * Only sent once a login exists.
     */
    @Override
    public final boolean requiresLogin()
    {
        return true;
    }
}
