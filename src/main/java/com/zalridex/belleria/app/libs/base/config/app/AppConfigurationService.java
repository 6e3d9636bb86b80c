/*
 * Supplies the app-wide AppConfiguration through the ConfigurationService base class. The config
 * stream comes from the base class or, failing that, from a bundled raw resource, and is parsed
 * from JSON. Fresh copies are fetched with a REST call chosen by login state. The type and file
 * names returned here identify this configuration to the base class. Instances come either from
 * the lazily created singleton or from the injectable public constructor.
 */
package com.zalridex.belleria.app.libs.base.config.app;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.models.session.LoginState;
import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ClientConfigModel;
import com.zalridex.belleria.app.libs.base.config.ConfigurationService;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.config.rest.ConfigRestProvider;
import com.zalridex.belleria.app.utils.AppUtils;

import java.io.InputStream;

import retrofit2.Call;

import timber.log.Timber;

public class AppConfigurationService extends ConfigurationService<AppConfiguration> {

    private static final String CONFIG_TYPE = "app-config";
    private static final String TAG = "AppConfigurationService";

    private static AppConfigurationService _instance = null;

    /**
     * Synchronized so concurrent first calls create a single instance. It uses the application
     * instance and the private constructor, so it is a separate object from any service built
     * through the public constructor.
     */
    public static synchronized AppConfigurationService getInstance() {

        if (_instance == null) {
            _instance = new AppConfigurationService(MTApplication.getInstance());
        }
        return _instance;
    }

    @Override
    public InputStream getConfigStream() {
        // Falls back to the bundled copy, so a caller still gets a stream when the base class
        // supplies none.
        InputStream inputStream = super.getConfigStream();
        if (inputStream == null) {
            inputStream = getLocalConfigStream();
        }
        return inputStream;
    }

    @Override
    public AppConfiguration parseConfig(final InputStream inputStream) {
        // Any parse failure is reported to Crashlytics and yields null, so callers must handle a
        // missing configuration.
        AppConfiguration appConfiguration = null;
        try {
            TypeReference<AppConfiguration> typeReference = new TypeReference<AppConfiguration>() {
            };
            appConfiguration = AppUtils.parseJson(inputStream, typeReference);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("AppConfig Parse Exception" + exception.toString()));
            exception.toString();
        }
        return appConfiguration;
    }

    @Override
    public String getConfigType() {
        return CONFIG_TYPE;
    }

    @Override
    public String getCacheMetaDataFileName() {
        return "app_config_metadata.json";
    }

    @Override
    public String getCacheFileName() {
        return "app_config_cache_file";
    }

    @Override
    public String getLocalResourceName() {
        return "assets/config/app_configuration.json";
    }

    @Override
    public InputStream getLocalConfigStream() {
        // Opens the bundled raw resource; whoever receives the stream is responsible for closing
        // it.
        InputStream file = getContext().getResources().openRawResource(R.raw.app_configuration_v1);
        return file;
    }

    @Override
    public Call<ClientConfigModel> getFetchCall(String type, String version, String platform, final String language) {
        // Only the platform argument is passed on. Logged-out sessions use the public endpoint;
        // logged-in ones use the secure endpoint with JSON format. Both request CONFIG_TYPE rather
        // than the type parameter.
        UserManager um = getAppDependencies(getContext()).getUserManager();
        if (LoginState.LOGGED_IN != um.getSession().getLoginState()) {
            return getRestClientLegacy().createService(ConfigRestProvider.class).fetchPublicConfig(CONFIG_TYPE, platform);
        } else {
            return getRestClientLegacy().createService(ConfigRestProvider.class).fetchSecureConfig(CONFIG_TYPE, null, "JSON");
        }
    }


    /**
     * The constructor the injection factory calls; it logs the injected user manager.
     */
    public AppConfigurationService(Context context, final UserManager userManager) {
        super(context, userManager);
        Timber.d("AppConfigurationService::%s", userManager);
    }

    private AppConfigurationService(Context context) {
        super(context);
    }
}
