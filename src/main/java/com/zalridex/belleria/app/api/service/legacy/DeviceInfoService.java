package com.zalridex.belleria.app.api.service.legacy;

import android.content.Context;

import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.DeviceInfo;
import com.zalridex.belleria.app.utils.AppUtils;

import dagger.hilt.EntryPoints;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Sends the device's details (permissions granted, SIMs, identifiers) to the backend after sign-in
 * and permission changes, and remembers whether the last copy reached it.
 */
public class DeviceInfoService {

    private static DeviceInfoService sInstance;

    public static synchronized DeviceInfoService getInstance() {
        if (sInstance == null) {
            sInstance = new DeviceInfoService();
        }
        return sInstance;
    }

    public void save(Context context) {
        final Context appContext = context.getApplicationContext();
        final MTPreferencesManager preferences = MTPreferencesManager.getInstance(appContext);
        DeviceInfo deviceInfo = AppUtils.getDeviceInfo(appContext);
        preferences.setDeviceInfo(deviceInfo);
        preferences.setDeviceInfoSynced(false);
        EntryPoints.get(appContext, AppDependencies.class).getRestClientLegacy()
                .createService(RestProvider.class)
                .saveDeviceInfo(deviceInfo)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        preferences.setDeviceInfoSynced(response.isSuccessful());
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Timber.w(t, "device info not sent");
                    }
                });
    }
}
