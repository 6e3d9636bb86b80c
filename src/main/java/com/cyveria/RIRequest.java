/*
 * Sends an RI request to a fixed service URL built from the API path and the device API key. The
 * constructor sets no request body. requiresLogin returns true. listMode chooses how a successful
 * response is handled. In list mode with no stored user key, it fetches app campaigns. With a key,
 * it reports signup success with the user JSON, sends or queues stats, and syncs config. Otherwise
 * it passes fallbackMessage to trackEvent.
 */
package com.cyveria;

import android.content.Context;

import org.json.JSONObject;

class RIRequest extends ApiRequest
{
    /**
     * Used only on success outside list mode, as the argument to trackEvent.
     */
    String fallbackMessage;
    boolean listMode;

    RIRequest(Context context, boolean listMode, String fallbackMessage)
    {
        super(context, Constants.Endpoint.RI);
        this.listMode = listMode;
        this.fallbackMessage = fallbackMessage;
    }

    @Override
    public final String getUrl(){
        // Overrides the inherited URL with a fixed host, followed by the API path, a slash and the
        // device API key.
        return com.belleria.backend.BackendUrl.of("https://ri.referral-service.example/RI.svc/v2" + ApiConfig.apiPath + "/" + DeviceInfo.getApiKey());
    }

    @Override
    public final void onFailure(int statusCode, String errorMessage, ResponseCallback callback)
    {
        // Every failure except status -103 cancels pending tasks first.
        if (statusCode != -103) {
            callback.notifyTasksCancelled();
        }

        String message = errorMessage;
        if (message == null)
            message = ErrorMessages.getMessage(statusCode);

        // Failures always report through the signup callback, whatever listMode is.
        callback.invokeSignupCallback(false, (JSONObject)null, message);
    }

    @Override
    public final void onSuccess(ApiResponse response, ResponseCallback callback)
    {
        // Any exception, such as a missing success key, is swallowed and no callback fires.
        try
        {
            boolean success = response.json.getBoolean("success");
            // A false success cancels tasks and reports "no active campaigns". The signup callback
            // is used in list mode and the install callback otherwise.
            if (!success){
                callback.notifyTasksCancelled();
                if (this.listMode) {
                    callback.invokeSignupCallback(false, (JSONObject) null, "You have no active campaigns at this moment.");
                } else {
                    callback.invokeInstallCallback((JSONObject) null, "You have no active campaigns at this moment.");
                }

                return;
            }

            if (this.listMode){
                if (PreferenceStore.getUserKey() == null){
                    callback.fetchAppCampaigns();
                }
                else{
                    callback.invokeSignupCallback(true, callback.buildUserJson(), null);
                    // With no stored campaigns, stats are queued as a task; otherwise they are
                    // sent in the background immediately.
                    if (!PreferenceStore.hasCampaigns())
                        callback.queueStatsTask();
                    else
                        callback.sendUserStatsInBackground();

                    callback.syncConfigInBackground();
                }
            }
            else{
                callback.trackEvent(fallbackMessage);
            }
        }
        catch (Exception ignored)
        {
        }
    }

    @Override
    public final boolean requiresLogin()
    {
        return true;
    }
}
