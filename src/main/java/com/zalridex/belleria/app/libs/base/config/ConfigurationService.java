/*
 * Keeps a configuration of type T in a private on-device file and refreshes it over the network in
 * two steps. fetch reads the stored metadata and decides whether the cache is stale (expired,
 * different version, customer or language). If it is, fetch requests a client config from the call
 * the subclass builds, stores new metadata, then downloads the config body from the returned URL.
 * The body is written to the cache file on a background thread, and success is posted to the main
 * thread. getConfig serves the model handed in through setConfigModel and asks the Flutter layer
 * for a refresh when the model or its expiry is missing or past the buffer, and isRefreshing,
 * cleared by setConfigModel, keeps to one outstanding request.
 */
package com.zalridex.belleria.app.libs.base.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.models.session.Language;
import com.belleria.repository.session.UserManager;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.flutter.FlutterManager;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.libs.base.config.rest.ConfigRestProvider;
import com.zalridex.belleria.app.utils.AppUtils;

import dagger.hilt.EntryPoints;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;

import okhttp3.CacheControl;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Base class to fetch and manage different types of configuration for the application.
 */

public abstract class ConfigurationService<T> extends AppService<ConfigurationMetaData> {
    public static final String CONFIG_FORMAT = "JSON";
    private static final String TAG = "ConfigurationService";
    private static final String CLIENT_ID = "belleria";
    private static final int configRefreshBufferSeconds = 60;// Buffer to wait for before expiry to refresh the config
    private static final String CUSTOMER_ID_DEFAULT = "default";
    /**
     * Set only from outside through setCacheExpiryTime, and compared in getConfig against now
     * minus the refresh buffer.
     */
    private Calendar cacheExpiryTime;
    private T configModel;
    /**
     * Set when getConfig asks Flutter for a refresh and cleared by setConfigModel, so repeated
     * getConfig calls send only one refresh request until a new model arrives.
     */
    private boolean isRefreshing = false;

    public ConfigurationService(Context context, UserManager userManager) {
        super(context);
    }

    public ConfigurationService(Context context) {
        super(context);
    }

    // ---
    // Abstract methods
    // ---

    public abstract String getLocalResourceName();

    /**
     * Stream of the configuration bundled with the app, for subclasses to supply.
     */
    public abstract InputStream getLocalConfigStream();

    /**
     * Turns a config stream into the model; getConfig may pass it the null that getConfigStream
     * returns when no cached file exists.
     */
    public abstract T parseConfig(InputStream inputStream);

    /**
     * Name of the private file that the downloaded config body is written to;
     * saveMetaDataFromResponse records it as the metadata filename.
     */
    public abstract String getCacheFileName();

    /**
     * Name of the private JSON file holding ConfigurationMetaData, read by
     * getConfigurationMetaData and written by saveMetaData.
     */
    public abstract String getCacheMetaDataFileName();

    /**
     * Identifies this configuration in log lines and in refresh requests sent to Flutter.
     */
    public abstract String getConfigType();

    /**
     * Builds the first request of a fetch; eTag is null when the cached copy must be replaced in
     * full.
     */
    public abstract Call<ClientConfigModel> getFetchCall(
            String clientId,
            String customerId,
            String languageId,
            String eTag);

    // ---
    // public methods
    // ---
    @Override
    public void get(ConfigurationMetaData object, DomainCallback callback, Object... params) {
    }

    @Override
    public void create(ConfigurationMetaData object, DomainCallback callback, Object... params) {
    }

    @Override
    public void update(ConfigurationMetaData object, DomainCallback callback, Object... params) {
    }

    @Override
    public AppDependencies getAppDependencies(Context context) {
        // Resolves the Hilt entry point on the application context, not on the passed context, so
        // any context of the app works.
        return EntryPoints.get(context.getApplicationContext(), AppDependencies.class);
    }

    /**
     * Does nothing when no metadata is stored, because the cached file's name is read from the
     * metadata. The config file is deleted first and the metadata file after it.
     */
    public void clearConfigurationCache() {
        try {
            ConfigurationMetaData metaData = getConfigurationMetaData();

            if (metaData != null) {
                String fileName = metaData.getFilename();
                File file = getContext().getFileStreamPath(fileName);

                if (!TextUtils.isEmpty(fileName) && file != null && file.exists()) {
                    getContext().deleteFile(fileName);
                }

                // Delete metadata file
                String metaDataFileName = getCacheMetaDataFileName();
                File metaDataFile = getContext().getFileStreamPath(metaDataFileName);

                if (!TextUtils.isEmpty(metaDataFileName) && metaDataFile != null && metaDataFile.exists()) {
                    getContext().deleteFile(metaDataFileName);
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Customer id falls back to "default" and language to the default language. Checks run in
     * order and later ones override the eTag choice: expiry alone keeps the eTag, so the server
     * may answer 304. A version or language change drops it, and a customer change restores it.
     */
    public void fetch(final Actionable.ActionCallback callback, boolean includeLanguageId, Language language) {

        /** current customer id */
        String customerId =
                (!TextUtils.isEmpty(MTApplication.getInstance().getPreferences().getCustomerId()))
                        ? MTApplication.getInstance().getPreferences().getCustomerId(): CUSTOMER_ID_DEFAULT;

        /** current language id */
        String languageId = (language == null)
                ? com.zalridex.belleria.app.libs.base.config.app.model.language.Language.defaultLanguage().getId()
                : language.getId();

        // Read once here and captured so that the 304 branch updates this same instance.
        final ConfigurationMetaData metaData = getConfigurationMetaData();

        //check in case data is expired
        boolean isStale = false;
        if (metaData == null || metaData.hasExpired()) {
            isStale = true;
        }

        //check for version
        boolean isNotEtag = true;
        if (metaData != null && !metaData.isSameVersion()) {
            isNotEtag = false;
            isStale = true;
        }


        //check in case customer id is modified
        if (metaData != null && !customerId.equals(metaData.getCustomerId())) {
            isNotEtag = true;
            isStale = true;
        }

        if (includeLanguageId && (metaData != null && !languageId.equals(metaData.getLanguageId()))) {
            //if language id has changed, let's refresh the cache
            isStale = true;
            isNotEtag = false;
        }

        // A fresh cache reports success without any network call.
        if (!isStale) {
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }

        //fetch client_id
        String clientId = getContext().getString(R.string.config_fetch_client_id);

        String eTag = null;

        // When forced to refresh cache then eTag from metadata should not be used
        if (metaData != null && isNotEtag) {
            // Sending the stored eTag lets the server answer 304 instead of sending a new client
            // config.
            eTag = metaData.getEtag();
        }

        final String finalCustomerId = customerId;
        final String finalLanguageId = languageId;

        Call<ClientConfigModel> clientConfigModelCall =
                getFetchCall(clientId, customerId, languageId, eTag);
        clientConfigModelCall.enqueue(new Callback<ClientConfigModel>() {
            @Override
            public void onResponse(Call<ClientConfigModel> call,
                                   final Response<ClientConfigModel> response) {

                // saveMetaDataFromResponse writes metadata without a language, so it is read back,
                // given the language and saved again before the config body is downloaded.
                if (response.isSuccessful()) {
                    ClientConfigModel clientConfigModel = response.body();

                    // 1) Save configuration meta data
                    saveMetaDataFromResponse(response, finalCustomerId, CLIENT_ID);
                    ConfigurationMetaData savedMetaData = getConfigurationMetaData();
                    if (savedMetaData != null) {
                        savedMetaData.setLanguageId(finalLanguageId);
                        saveMetaData(savedMetaData);
                    }

                    //2) Get actual config data
                    getConfigFromUrl(callback, clientConfigModel.getUrl());
                } else if (response.code() == 304) {
                    // No changes in data, update current expiry value
                    if (metaData != null) {
                        // Expiry becomes now + max-age, e.g. max-age 300 gives now + 300000 ms.
                        // Without a max-age directive OkHttp returns -1, giving an expiry 1000 ms
                        // in the past.
                        CacheControl cacheControl = CacheControl.parse(response.headers());
                        long newExpirtMillis = (new Date()).getTime() + (cacheControl.maxAgeSeconds() * 1000);
                        metaData.setExpires(newExpirtMillis);
                        metaData.setCustomerId(finalCustomerId);
                        metaData.setLanguageId(finalLanguageId);
                        saveMetaData(metaData);
                    }
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                } else {
                    // Every other non-success code reports failure to the callback.
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ClientConfigModel> call, Throwable t) {
                if (callback != null) {
                    // Transport errors report failure and leave the stored metadata unchanged.
                    callback.onFailure(null);
                }
            }
        });

    }

    public Calendar getCacheExpiryTime() {
        return cacheExpiryTime;
    }

    public void setCacheExpiryTime(Calendar cacheExpiryTime) {
        this.cacheExpiryTime = cacheExpiryTime;
    }

    /**
     * Clearing isRefreshing lets the next stale check in getConfig send a new refresh request.
     */
    public void setConfigModel(T configModel) {
        this.configModel = configModel;
        isRefreshing = false;
    }

    /**
     * Refresh triggers only once expiry is more than the buffer in the past. For example, with
     * expiry 10:00:30, at 10:01:00 the limit 10:00:00 is not after it, so there is no refresh; at
     * 10:01:31 the limit 10:00:31 is after it, so a refresh is requested.
     */
    public T getConfig() {
        Calendar expiryLimit = Calendar.getInstance();
        expiryLimit.add(Calendar.SECOND, -configRefreshBufferSeconds);

        // In debug builds a missing expiry alone does not force this path.
        if (configModel == null || (!AppUtils.isDebug() && getCacheExpiryTime() == null)) {
            Timber.d("Config type: %s, Config model null: %s, cacheExpiryTime null: %s", getConfigType(), (configModel == null), (getCacheExpiryTime() == null));

            // this will be triggered in certain cases where cached config might not be present
            // and async config fetch is not completed yet
            if (!isRefreshing) {
                isRefreshing = true;
                FlutterManager.INSTANCE.getNativeToFlutterInterface()
                        .refreshConfig(getContext(), getConfigType());
            }

            // Parses a new copy from the fetched (cached) file, else the bundled one, on every such call.
            return parseConfig(getConfigStream());
        }

        // A stale model is still returned; the refresh only replaces it later through
        // setConfigModel.
        if (expiryLimit.after(getCacheExpiryTime())) {
            Timber.d("Config expired for configType: %s; expiryLimit: %s, cacheExpiryTime: %s", getConfigType(), expiryLimit.getTime(), getCacheExpiryTime().getTime());
            if (!isRefreshing) {
                isRefreshing = true;
                FlutterManager.INSTANCE.getNativeToFlutterInterface()
                        .refreshConfig(getContext(), getConfigType());
            }

        }

        return configModel;
    }


    /**
     * Returns null when there is no metadata, when the named file is missing, or when opening
     * fails. The caller owns any stream returned and must close it.
     */
    public InputStream getConfigStream() {
        InputStream configInputStream = null;
        try {
            final ConfigurationMetaData metaData = getConfigurationMetaData();

            if (metaData != null) {

                String fileName = metaData.getFilename();
                File file = getContext().getFileStreamPath(fileName);

                // Use file from cache
                if (!TextUtils.isEmpty(fileName) && file != null && file.exists()) {
                    configInputStream = new FileInputStream(file);
                } else {
                    Timber.tag(TAG).e("Unable to find configuration file : %s", file);
                }
            }

        } catch (Exception e) {
            Timber.tag(TAG).w("Exception occurred while opening input stream from cache");
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return configInputStream;
    }

    /**
     * Returns null when the metadata file is absent, which fetch treats as stale.
     */
    public ConfigurationMetaData getConfigurationMetaData() {
        String filename = getCacheMetaDataFileName();
        File file = getContext().getFileStreamPath(filename);

        if (!TextUtils.isEmpty(filename) && file != null && file.exists()) {
            String configMetaData = AppUtils.getStringFromFile(getContext(), filename);
            return (ConfigurationMetaData) AppUtils.convertJsonToObject(configMetaData, ConfigurationMetaData.class);
        } else {
            return null;
        }

    }

    // ---
    // Private methods
    // ---
    private void getConfigFromUrl(final Actionable.ActionCallback callback, String url) {
        // Second request of a fetch, to the URL that the client config returned.
        Call<ResponseBody> responseBodyCall = getRestClientLegacy().createService(ConfigRestProvider.class).fetchConfig(url);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

                // Expiring the metadata on failure makes the next fetch treat the cache as stale,
                // even though the new metadata was already saved.
                if (!response.isSuccessful() || response.body() == null) {
                    expireMetaData();
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                    return;
                }

                //4) Save data to file in background and callback to notify fetch is complete
                saveFile(callback, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                expireMetaData();
                if (callback != null) {
                    callback.onFailure(null);
                }
            }
        });
    }

    /**
     * Sets the expiry timestamp to 0 ms and persists it; does nothing when no metadata exists.
     */
    private void expireMetaData() {
        ConfigurationMetaData metaData = getConfigurationMetaData();
        if (metaData != null) {
            metaData.setExpires(0);
            saveMetaData(metaData);
        }
    }

    /**
     * saveFile runs on a worker thread, so success is posted to the main looper.
     */
    private void returnCallbackResponse(final Actionable.ActionCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.onSuccess(null);
            }
        });
    }

    /**
     * Copies the body byte by byte into the cache file. MODE_PRIVATE replaces any earlier
     * contents, and both streams are closed in finally.
     */
    private void saveResponseToFile(Response<ResponseBody> response) {
        BufferedInputStream bis = null;
        FileOutputStream fos = null;

        try {
            bis = new BufferedInputStream(response.body().byteStream());
            fos = getContext().openFileOutput(getCacheFileName(), Context.MODE_PRIVATE);

            int current;
            while ((current = bis.read()) != -1) {
                fos.write(current);
            }

        } catch (Throwable e) {

        } finally {
            try {
                if (bis != null) {
                    bis.close();
                }

                if (fos != null) {
                    fos.close();
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Writes on a new thread so that file I/O stays off the thread running the Retrofit callback,
     * and reports success only after the write returns.
     */
    private void saveFile(final Actionable.ActionCallback callback, final Response<ResponseBody> response) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                saveResponseToFile(response);
                returnCallbackResponse(callback);

            }
        };

        Thread backgroundThread = new Thread(runnable);
        backgroundThread.start();
    }

    /**
     * Serialises the metadata to JSON and overwrites the metadata file.
     */
    private void saveMetaData(ConfigurationMetaData metaData) {
        // Save configuration meta data
        String configMetaDataString = AppUtils.convertObjectToJson(metaData);
        AppUtils.saveStringToFile(getContext(), configMetaDataString, getCacheMetaDataFileName(), Context.MODE_PRIVATE);
    }

    /**
     * Expiry is now plus cacheMaxAgeMinutes; for example, 15 minutes gives now + 900000 ms. The
     * language is not set here; fetch adds it afterwards.
     */
    private void saveMetaDataFromResponse(Response<ClientConfigModel> response, String customerId, String clientId) {
        ClientConfigModel clientConfigModel = response.body();

        long expires = (new Date()).getTime() + (clientConfigModel.getCacheMaxAgeMinutes() * 60 * 1000);
        long responseTime = (new Date()).getTime();
        long urlExpiresTime = clientConfigModel.getUrlExpirySeconds();

        ConfigurationMetaData metaData = new ConfigurationMetaData();
        metaData.setClientId(clientId);
        metaData.setCustomerId(customerId);
        metaData.setExpires(expires);
        metaData.setUrl(clientConfigModel.getUrl());
        metaData.setFilename(getCacheFileName());
        metaData.setVersion("4.5.0");
        metaData.setVersionCode(451);
        saveMetaData(metaData);
    }
}
