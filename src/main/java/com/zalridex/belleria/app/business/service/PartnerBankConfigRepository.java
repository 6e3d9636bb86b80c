/*
 * Supplies the partner bank configuration through the ConfigCache base class. This subclass
 * fetches it from PartnerBankApi, parses streams into a PartnerBankConfiguration and names the
 * cache files. When no cached stream exists, the bundled raw resource is used instead, and dev
 * debug builds always read the raw resource.
 */
package com.zalridex.belleria.app.business.service;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.api.PartnerBankApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.PartnerBankConfiguration;
import com.zalridex.belleria.app.common.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class PartnerBankConfigRepository extends ConfigCache {
    private static final String TAG = "ad";
    private static PartnerBankConfigRepository instance;

    private PartnerBankConfigRepository(Context context) {
        super(context);
    }

    /**
     * Synchronized lazy singleton, built on the application object rather than a caller's context.
     */
    public static synchronized PartnerBankConfigRepository getInstance() {
        if (instance == null) {
            instance = new PartnerBankConfigRepository(MTApplication.getInstance());
        }
        return instance;
    }

    @Override
    protected Call<ResponseBody> fetchConfig(String eTag, String appVersion, String appDevice, String cssVersion) {
        return ApiClient.createService(PartnerBankApi.class).fetchConfig(eTag, appVersion, cssVersion);
    }

    /**
     * Any read or mapping error is logged to Crashlytics and turned into null rather than thrown.
     */
    protected PartnerBankConfiguration parseConfiguration(InputStream stream) {
        try {
            return AppUtils.readJacksonStream(stream, PartnerBankConfiguration.class);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    @Override
    protected Object parseConfig(InputStream stream) {
        return parseConfiguration(stream);
    }

    @Override
    protected String getFileName() {
        return "partner_bank_cache_file";
    }

    @Override
    protected String getMetaFileName() {
        return "partner_bank_cache_meta_data";
    }

    public InputStream getDefaultConfigStream() {
        return getContext().getResources().openRawResource(R.raw.partner_bank_configuration_v1);
    }

    @Override
    public InputStream openCachedStream() {
        // When the base class returns null, the raw resource takes its place so the caller still
        // gets a stream.
        InputStream stream = super.openCachedStream();
        if (stream == null) {
            Log.w(TAG, "Cache stream is null, getting the default config from raw resource");
            stream = getDefaultConfigStream();
        }
        // In dev debug builds the stream obtained above is closed and replaced by the raw
        // resource, so the bundled file is used over any cached copy.
        if (AppUtils.isDevBuild() && AppUtils.isDebug()) {
            Log.w(TAG, "Getting the default config from local raw resource");
            try {
                stream.close();
            } catch (IOException e) {
                Log.w(TAG, e);
            }
            stream = getDefaultConfigStream();
        }
        return stream;
    }

}
