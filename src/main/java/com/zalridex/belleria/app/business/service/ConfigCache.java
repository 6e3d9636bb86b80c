/*
 * Keeps a server-supplied configuration file in app-private storage and reuses it until it
 * expires, with subclasses supplying the request, the two file names and the parser. fetch uses
 * the stored meta data (expiry, customer, language) to decide whether to call the server. On a 200
 * it records new meta data and then writes the body to the data file; on a 304 it only extends the
 * stored meta data. getData lazily parses the file named in that meta data through
 * openCachedStream and keeps the result in memory. The fetchNeeded flag links the two: a 200 sets
 * it so the next getData reparses, and a successful parse clears it.
 */
package com.zalridex.belleria.app.business.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.ConfigurationMetaData;
import com.zalridex.belleria.app.business.model.Language;
import com.zalridex.belleria.app.session.SessionManager;
import com.zalridex.belleria.app.common.api.BaseApiCall;
import com.zalridex.belleria.app.common.util.AppUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import okhttp3.CacheControl;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ConfigCache<T> extends BaseApiCall<ConfigurationMetaData> {

    private static final String logTag = "m";

    /**
     * Last parsed configuration. It is returned as is while fetchNeeded is false, and stays
     * unchanged when a reparse fails or no file can be opened.
     */
    private T cachedData;

    /**
     * Starts true so the first getData call reads the file; the server callback sets it again
     * after each 200.
     */
    private boolean fetchNeeded = true;

    public ConfigCache(Context context) {
        super(context);
    }

    /**
     * Serializes the meta data to JSON and overwrites the subclass's meta file in private mode, so
     * each save replaces the previous record.
     */
    private void saveMetaData(ConfigurationMetaData metaData) {
        String json = AppUtils.toGsonJson(metaData);
        AppUtils.writeStringToFile(getContext(), json, getMetaFileName(), Context.MODE_PRIVATE);
    }

    /**
     * Copies the body into the subclass's data file one byte at a time. On any failure the
     * meta-data file is deleted, so the next loadMetaData returns null and the next fetch goes to
     * the server without an eTag.
     */
    private void writeResponseBody(Response<ResponseBody> response) {
        InputStream is = null;
        OutputStream outputStream = null;
        try {
            is = new BufferedInputStream(response.body().byteStream());
            int data;
            outputStream = getContext().openFileOutput(getFileName(), Context.MODE_PRIVATE);
            while ((data = is.read()) != -1) {
                outputStream.write(data);
            }
        } catch (Throwable t) {
            Log.e(logTag, "Error while writing the response to file stream", t);
            getContext().deleteFile(getMetaFileName());
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Throwable t) {
                Log.e(logTag, "Error while closing the stream", t);
            }
        }
    }

    private void storeMetaData(Response<ResponseBody> response, String customerId, String clientId) {
        String eTag = response.headers().get("ETag");
        CacheControl cacheControl = CacheControl.parse(response.headers());
        int maxAgeSeconds = cacheControl.maxAgeSeconds();
        // Expiry is now plus max-age; for example max-age=3600 gives now + 3,600,000 ms. OkHttp
        // reports -1 when there is no max-age, which puts the expiry one second in the past, so
        // the next fetch calls the server again.
        long expires = new Date().getTime() + maxAgeSeconds * 1000L;

        //eTag comes as W/"0815" which we need to convert into eTag string as "0815"
        if (eTag != null && eTag.startsWith("W")) {
            // Only a tag starting with W is unquoted; any other tag is stored exactly as received,
            // quotes included.
            eTag = eTag.substring(eTag.indexOf("\"") + 1, eTag.lastIndexOf("\""));
        }
        // A fresh object; the current session language is recorded with it on a 200.
        Language language = SessionManager.getInstance().getLanguage();
        if (language == null) {
            language = Language.defaultLanguage();
        }
        ConfigurationMetaData metaData = new ConfigurationMetaData();
        metaData.setLanguageId(language.getId());
        metaData.setClientId(clientId);
        metaData.setCustomerId(customerId);
        metaData.setEtag(eTag);
        metaData.setExpires(expires);
        // The data file name is recorded here because openCachedStream opens the name stored in
        // the meta data rather than asking the subclass again.
        metaData.setFilename(getFileName());

        saveMetaData(metaData);
    }

    /*abstract method to fetch data from sub classes*/
    protected abstract Call<ResponseBody> fetchConfig(String clientId, String customerId, String languageId, String eTag);

    /*fetch method calls the abstract fetch method*/
    public void fetch(final ActionHandler.ResultHandler handler, boolean checkLanguageChange) {
        // When preferences hold no customer id the literal "default" is used, and that value is
        // also what gets compared with and stored in the meta data.
        final String customerId = !TextUtils.isEmpty(MTApplication.getInstance().getPreferences().getCustomerId()) ? MTApplication.getInstance().getPreferences().getCustomerId() : "default";
        Language language = SessionManager.getInstance().getLanguage();
        if (language == null) {
            language = Language.defaultLanguage();
        }
        final String languageId = language.getId();
        ConfigurationMetaData metaData = loadMetaData();
        boolean fetch = false;
        boolean useEtag = true;
        // A fetch happens when meta data is missing or expired, when it was stored for another
        // customer, or, if checkLanguageChange is set, when it was stored for another language;
        // for example, unexpired meta data for customer 42 still fetches when the current id is
        // 43.
        if (metaData != null && !metaData.hasExpired()) {
            Log.d(logTag, "Config is not expired");
        } else {
            fetch = true;
        }
        if (metaData != null && !customerId.equals(metaData.getCustomerId())) {
            Log.d(logTag, "Fetching for different customer");
            fetch = true;
        }
        if (checkLanguageChange && metaData != null && !languageId.equals(metaData.getLanguageId())) {
            Log.d(logTag, "Fetching for different language");
            fetch = true;
            // A language change sends no eTag, so the copy stored for the other language is not
            // offered for revalidation.
            useEtag = false;
        }
        // When nothing needs fetching, the handler still gets onSuccess(null), synchronously,
        // before any network work.
        if (!fetch) {
            Log.d(logTag, "Not fetching data from server");
            if (handler != null)
                handler.onSuccess(null);
            return;
        }

        String clientId = getContext().getString(R.string.config_fetch_client_id);
        // Effectively final copy for the callback; on a 304 it is this object, loaded before the
        // call, that gets updated and saved.
        final ConfigurationMetaData finalMetaData = metaData;
        String eTag = null;
        if (metaData != null && useEtag) {
            eTag = metaData.getEtag();
        }

        Log.d(logTag, "eTag from meta data : " + eTag);

        Call<ResponseBody> call = fetchConfig(clientId, customerId, languageId, eTag);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Meta data is saved before the body is written; if writing then fails,
                    // writeResponseBody deletes that meta file again.
                    storeMetaData(response, customerId, "sampleapp");

                    writeResponseBody(response);

                    setFetchNeeded(true); //this will enable to read data fresh.
                    Log.d(logTag, "Successfully fetched the config from server (200)");

                } else if (response.code() == 304) {
                    // A 304 keeps the data file as it is, moves the expiry forward from the new
                    // max-age and restamps customer and language; without earlier meta data
                    // nothing is saved.
                    if (finalMetaData != null) {
                        CacheControl cacheControl = CacheControl.parse(response.headers());
                        int maxAgeSeconds = cacheControl.maxAgeSeconds();
                        long expires = new Date().getTime() + maxAgeSeconds * 1000L;
                        finalMetaData.setExpires(expires);
                        finalMetaData.setCustomerId(customerId);
                        finalMetaData.setLanguageId(languageId);
                        saveMetaData(finalMetaData);
                    }
                    Log.w(logTag, "Config is not modified (304)");
                }

                //irrespective of the response, if callback is specified, return success.
                if (handler != null) {
                    handler.onSuccess(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only transport failures reach here; HTTP error codes other than 304 go through
                // onResponse and are reported as success.
                Log.e(logTag, "Unable to fetch config from server");
                if (handler != null) {
                    handler.onFailure(null);
                }
            }
        });

    }

    public void setFetchNeeded(boolean fetchNeeded) {
        this.fetchNeeded = fetchNeeded;
    }

    /*abstract methods that needs to be implemented by subclasses*/
    protected abstract String getMetaFileName();

    protected abstract String getFileName();

    protected abstract T parseConfig(InputStream in);

    /**
     * Opens the file named in the stored meta data. Returns null when there is no meta data, the
     * name is empty, the file is missing or an exception occurs. The caller owns the stream and
     * must close it, as getData does.
     */
    public InputStream openCachedStream() {
        try {
            ConfigurationMetaData metaData = loadMetaData();
            if (metaData != null) {
                String filename = metaData.getFilename();

                File file = getContext().getFileStreamPath(filename);
                if (TextUtils.isEmpty(filename) || file == null || !file.exists()) {
                    Log.e(logTag, "Unable to find configuration file : " + file);
                    return null;
                }
                return getContext().openFileInput(filename);
            }
        } catch (Exception e) {
            Log.w(logTag, "Exception occurred while opening input stream from cache");
            Crashlytics.logException(e);
        }
        return null;
    }

    protected boolean isFetchNeeded() {
        return fetchNeeded;
    }

    /**
     * Reparses only while fetchNeeded is true. A failed parse leaves the flag set so the next call
     * tries again; with no file it returns whatever was parsed before, which is null on first use.
     */
    public T getData() {
        if (isFetchNeeded()) {
            InputStream in = openCachedStream();
            if (in != null) {
                try {
                    cachedData = parseConfig(in);
                    setFetchNeeded(false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                } finally {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        }
        return cachedData;
    }

    /**
     * Returns null when the subclass gives an empty name or the file does not exist; otherwise
     * returns the JSON read back into ConfigurationMetaData.
     */
    public ConfigurationMetaData loadMetaData() {
        String metaFileName = getMetaFileName();
        File file = getContext().getFileStreamPath(metaFileName);
        if (TextUtils.isEmpty(metaFileName) || file == null || !file.exists()) {
            Log.e(logTag, "Unable to find configuration meta-data file : " + file);
            return null;
        }

        String jsonString = AppUtils.readStringFromFile(getContext(), metaFileName);
        return AppUtils.jsonToObject(jsonString, ConfigurationMetaData.class);
    }
}
