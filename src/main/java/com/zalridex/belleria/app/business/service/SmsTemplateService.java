package com.zalridex.belleria.app.business.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalridex.belleria.app.api.rest.legacy.SmsCaptureRestService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.common.api.BaseApiCall;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.SmsConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the stored SMS template config (the senders and patterns the SMS sync reads) at the
 * backend's version.
 */
public class SmsTemplateService extends BaseApiCall<SmsConfig> {
    private static final String TAG = SmsTemplateService.class.getSimpleName();

    public SmsTemplateService(Context context) {
        super(context);
    }

    /**
     * Fetches the template config and stores it when its version differs from the stored one; a
     * failed fetch keeps what is stored.
     */
    public void refreshTemplateVersion() {
        ApiClient.createService(SmsCaptureRestService.class).getSmsConfig().enqueue(new Callback<SmsConfig>() {
            @Override
            public void onResponse(Call<SmsConfig> call, Response<SmsConfig> response) {
                SmsConfig config = response.body();
                MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
                if (response.isSuccessful() && config != null
                        && !TextUtils.equals(config.getVersion(), preferences.getSmsTemplateVersion())) {
                    preferences.setSmsTemplateConfig(config);
                }
            }

            @Override
            public void onFailure(Call<SmsConfig> call, Throwable t) {
                Log.w(TAG, "refreshTemplateVersion", t);
            }
        });
    }
}
