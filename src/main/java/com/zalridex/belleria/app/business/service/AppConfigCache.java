package com.zalridex.belleria.app.business.service;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.AppConfiguration;
import com.zalridex.belleria.app.common.util.AppUtils;

import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * The app configuration, fetched from the server into the config cache; until a copy is cached
 * the bundled one (R.raw.app_configuration_v1) is read.
 */
public class AppConfigCache extends ConfigCache<AppConfiguration> {
    private static final String TAG = AppConfigCache.class.getSimpleName();
    private static AppConfigCache instance;

    interface AppConfigApi {
        @GET("v1/app/config/{clientId}/{customerId}")
        Call<ResponseBody> fetchConfig(@Path("clientId") String clientId,
                                       @Path("customerId") String customerId,
                                       @Header("If-None-Match") String eTag);
    }

    private AppConfigCache(Context context) {
        super(context);
    }

    public static synchronized AppConfigCache getInstance() {
        if (instance == null) {
            instance = new AppConfigCache(MTApplication.getInstance());
        }
        return instance;
    }

    @Override
    protected Call<ResponseBody> fetchConfig(String clientId, String customerId, String languageId, String eTag) {
        return ApiClient.createService(AppConfigApi.class).fetchConfig(clientId, customerId, eTag);
    }

    @Override
    protected AppConfiguration parseConfig(InputStream stream) {
        try {
            return AppUtils.readJacksonStream(stream, AppConfiguration.class);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    @Override
    protected String getFileName() {
        return "app_config_cache_file";
    }

    @Override
    protected String getMetaFileName() {
        return "app_config_cache_meta_data";
    }

    @Override
    public InputStream openCachedStream() {
        InputStream stream = super.openCachedStream();
        if (stream == null) {
            Log.w(TAG, "Cache stream is null, getting the default config from raw resource");
            stream = getContext().getResources().openRawResource(R.raw.app_configuration_v1);
        }
        return stream;
    }
}
