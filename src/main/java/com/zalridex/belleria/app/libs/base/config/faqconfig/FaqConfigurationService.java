/*
 * Supplies FAQ configuration through the shared ConfigurationService machinery. The base class is
 * asked for a stream first, and when it returns null the bundled raw app_faq_config resource is
 * opened instead. Parsing maps that stream to an FAQConfiguration with Jackson through AppUtils. A
 * failed parse clears the configuration cache, reports to Crashlytics and yields null. Instances
 * come either from the injected constructor or from a lazily created singleton built on the
 * application context.
 */
package com.zalridex.belleria.app.libs.base.config.faqconfig;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.models.support.FAQConfiguration;
import com.belleria.repository.session.UserManager;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ClientConfigModel;
import com.zalridex.belleria.app.libs.base.config.ConfigurationService;
import com.zalridex.belleria.app.libs.base.config.app.AppConfigurationService;
import com.zalridex.belleria.app.utils.AppUtils;

import java.io.InputStream;

import retrofit2.Call;

public class FaqConfigurationService extends ConfigurationService<FAQConfiguration> {

    private static FaqConfigurationService _instance = null;
    private static final String CONFIG_TYPE = "faq-config";
    private static final String TAG = AppConfigurationService.class.getSimpleName();

    public FaqConfigurationService(Context context, UserManager userManager) {
        super(context, userManager);
    }

    /**
     * Synchronized so that concurrent first callers get one instance. It uses the private
     * context-only constructor with the application, so this object is separate from any service
     * built through the injected constructor.
     */
    public static synchronized FaqConfigurationService getInstance() {
        if (_instance == null)
            _instance = new FaqConfigurationService(MTApplication.getInstance());
        return _instance;
    }

    @Override
    public InputStream getConfigStream() {
        InputStream inputStream = super.getConfigStream();
        // Any null from the base class falls back to the bundled resource, so callers get the
        // packaged FAQ file rather than nothing.
        return inputStream == null ? getLocalConfigStream() : inputStream;
    }

    @Override
    public InputStream getLocalConfigStream() {
        return getContext().getResources().openRawResource(R.raw.app_faq_config);
    }

    private FaqConfigurationService(Context ctx) {
        super(ctx);
    }

    @Override
    public String getLocalResourceName() {
        return "assets/config/action_center_configuration.json";
    }

    @Override
    public Call<ClientConfigModel> getFetchCall(String partialUrl, String deviceId, String loginId, String bankVersion) {
        return null;
    }

    @Override
    public String getConfigType() {
        return CONFIG_TYPE;
    }

    @Override
    public FAQConfiguration parseConfig(InputStream fileStream) {
        try {
            // The anonymous TypeReference subclass carries the full generic type to Jackson for
            // mapping.
            return AppUtils.parseJson(fileStream, new TypeReference<FAQConfiguration>() {
            });
        } catch (Exception exp) {
            // The cached copy is dropped before reporting, and the caller receives null instead of
            // an exception.
            clearConfigurationCache();
            FirebaseCrashlytics.getInstance().recordException(new Exception("FAQConfig Parse Exception" + exp.toString()));
            exp.toString();
            return null;
        }
    }

    @Override
    public String getCacheFileName() {
        return "partner_bank_config_cache.json";
    }

    @Override
    public String getCacheMetaDataFileName() {
        return "partner_bank_config_metadata.json";
    }

}
