/*
 * Supplies the partner bank configuration, reading through the base ConfigurationService. When the
 * base class has no stream, it logs a warning and falls back to the bundled
 * partner_bank_configuration_v1 raw resource. Remote fetches use the secure config endpoint for
 * partner-config, with a null login id and the JSON format. Parsing maps the stream to
 * PartnerBankConfiguration through AppUtils. Any failure clears the configuration cache, reports
 * to Crashlytics and returns null. Instances come from the injected constructor or from a lazily
 * created singleton on the application context.
 */
package com.zalridex.belleria.app.libs.base.config.partnerbank;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ClientConfigModel;
import com.zalridex.belleria.app.libs.base.config.ConfigurationService;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBankConfiguration;
import com.zalridex.belleria.app.libs.base.config.rest.ConfigRestProvider;
import com.zalridex.belleria.app.utils.AppUtils;

import java.io.InputStream;

import retrofit2.Call;

import timber.log.Timber;

public class PartnerBankConfigurationService extends ConfigurationService<PartnerBankConfiguration> {

    private static final String TAG = "PartnerBankConfigurationService";
    private static final String CONFIG_TYPE = "partner-config";
    private static PartnerBankConfigurationService _instance = null;

    public PartnerBankConfigurationService(Context context, UserManager userManager) {
        super(context, userManager);
    }

    /**
     * Synchronized lazy creation, so concurrent first callers share one instance built with the
     * private context-only constructor.
     */
    public static synchronized PartnerBankConfigurationService getInstance() {
        if (_instance == null)
            _instance = new PartnerBankConfigurationService(MTApplication.getInstance());
        return _instance;
    }

    @Override
    public InputStream getConfigStream() {
        InputStream inputStream = super.getConfigStream();
        if (inputStream == null) {
            Timber.w("Cache stream is null, getting the default config from raw resource");
            // The warning is logged before the fallback, so a missing cached or fetched copy shows
            // up in logs even though the caller still gets a stream.
            inputStream = getLocalConfigStream();
        }
        return inputStream;

    }

    @Override
    public Call<ClientConfigModel> getFetchCall(String partialUrl, String deviceId, String loginId, String bankVersion) {
        // The endpoint receives only the config type, a null login id and the JSON format
        // argument, whatever values the caller passes.
        return getRestClientLegacy().createService(ConfigRestProvider.class).fetchSecureConfig(CONFIG_TYPE, null, "JSON");
    }

    @Override
    public InputStream getLocalConfigStream() {
        return getContext().getResources().openRawResource(R.raw.partner_bank_configuration_v1);

    }

    private PartnerBankConfigurationService(Context ctx) {
        super(ctx);
    }

    @Override
    public String getLocalResourceName() {
        return "assets/config/partner_bank_configuration.json";
    }

    @Override
    public String getCacheFileName() {
        return "partner_bank_config_cache.json";
    }

    @Override
    public String getCacheMetaDataFileName() {
        return "partner_bank_config_metadata.json";
    }

    @Override
    public String getConfigType() {
        return CONFIG_TYPE;
    }


    @Override
    public PartnerBankConfiguration parseConfig(InputStream fileStream) {
        try {
            // Any exception, whether from reading or mapping, is caught below, so callers see null
            // rather than a thrown error.
            return AppUtils.parseJson(fileStream, PartnerBankConfiguration.class);
        } catch (Exception exp) {
            clearConfigurationCache();
            FirebaseCrashlytics.getInstance().recordException(new Exception("Partner Parse Exception" + exp.toString()));
            return null;
        }
    }
}
