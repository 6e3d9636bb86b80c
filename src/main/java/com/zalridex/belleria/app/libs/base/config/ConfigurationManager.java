/*
 * Single access point for the app's configuration. Most getters delegate to the getConfig of a
 * per-area configuration service (action center, partner banks, app, FAQ, interactive graph) and
 * add null fallbacks or derived values on top. The instance itself holds only the graph version
 * settings, which are kept in memory and written through the setters. The partner bank lookups
 * combine the partner bank configuration with the approved partner stored in preferences or with
 * the active credit line.
 */
package com.zalridex.belleria.app.libs.base.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.models.session.Language;
import com.belleria.models.support.FAQConfiguration;
import com.zalridex.common.framework.graph.Graph;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.actioncenter.ActionCenterConfigurationService;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterConfig;
import com.zalridex.belleria.app.libs.base.config.app.AppConfigurationService;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentConfigModel;
import com.zalridex.belleria.app.libs.base.config.app.model.language.LanguageConfiguration;
import com.zalridex.belleria.app.libs.base.config.faqconfig.FaqConfigurationService;
import com.zalridex.belleria.app.libs.base.config.graph.InteractiveGraphConfigurationService;
import com.zalridex.belleria.app.libs.base.config.partnerbank.PartnerBankConfigurationService;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.NiReasonsMap;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBankConfiguration;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.MediaListConfig;
import com.zalridex.belleria.app.libs.nimanagement.model.NiReasonsUiModel;
import com.zalridex.belleria.app.model.CreditLineOptions;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ConfigurationManager {

    /**
     * getGraphVersion falls back to V2 while none of these has been set.
     */
    public enum GraphVersion {
        V1,
        V2,
        V3
    }

    private GraphVersion mGraphVersion;

    /**
     * Stays 0 until setGraphVersionCode is called.
     */
    private int mGraphVersionCode;

    /**
     * Stays 0 until setPathGraphVersion is called.
     */
    private int mPathGraphVersion;


    private static ConfigurationManager sInstance;

    /**
     * Lazily creates the shared instance, passing the application instance as the context.
     */
    public static ConfigurationManager getInstance() {
        return getInstance(MTApplication.getInstance());
    }

    /**
     * The context parameter is not read.
     */
    private static ConfigurationManager getInstance(Context mContext) {
        if (sInstance == null) {
            sInstance = new ConfigurationManager();
        }
        return sInstance;
    }

    /**
     * Uses the app config's default language id when the app config, its language config and a
     * non-empty id are all present, and returns whatever getLanguageForId gives for that id.
     * Otherwise it falls back to a new English language with code "en".
     */
    public Language defaultLanguage() {
        AppConfiguration config = getAppConfiguration();
        if (config != null) {
            LanguageConfiguration languageConfiguration = config.getLanguageConfiguration();
            if (languageConfiguration != null) {
                if (!TextUtils.isEmpty(languageConfiguration.getDefaultLanguage()))
                    return languageConfiguration.getLanguageForId(languageConfiguration.getDefaultLanguage());
            }
        }

        return new Language("en", "English", null);
    }

    public ActionCenterConfig getActionCenterConfiguration() {
        return ActionCenterConfigurationService.getInstance().getConfig();
    }

    public PartnerBankConfiguration getAllPartnerBanksConfiguration() {
        return PartnerBankConfigurationService.getInstance().getConfig();
    }

    public AppConfiguration getAppConfiguration() {
        return AppConfigurationService.getInstance().getConfig();
    }

    public DocumentConfigModel getDocumentConfig() {
        AppConfiguration appConfig = getAppConfiguration();
        // Returns null while the app configuration is not available.
        if (appConfig == null) return null;
        return appConfig.getDocumentConfiguration();
    }

    public FAQConfiguration getFAQConfiguration() {
        return FaqConfigurationService.getInstance().getConfig();
    }


    /*
        get the geoLocation sync count config
        If config is not available then return 0
     */
    public int getGeoLocationSyncCountConfig() {
        AppConfiguration geoSyncCountConfig = getAppConfiguration();
        if (geoSyncCountConfig == null)
            return 0;
        return geoSyncCountConfig.getGeoLocationSyncCount();
    }

    /*
        get the geoLocation sync off/on time config
        If config is not available then return null
     */
    public List<Integer> getGeoLocationSyncTimesConfig() {
        AppConfiguration syncTimesConfig = getAppConfiguration();
        if (syncTimesConfig == null)
            return null;
        return syncTimesConfig.getGeoLocationSyncTimes();
    }

    public Graph getGraph() {
        return InteractiveGraphConfigurationService.getInstance().getConfig();
    }

    public GraphVersion getGraphVersion() {
        if (mGraphVersion == null) {
            // set default to be V2 if graph version is not set
            return GraphVersion.V2;
        }
        return mGraphVersion;
    }

    public int getGraphVersionCode() {
        return mGraphVersionCode;
    }

    public MediaListConfig getMediaListConfig() {
        return MediaListConfig.getInstance();
    }

    /**
     * Looks up the approved partner code from the application preferences in the partner bank
     * configuration. The configuration and the code are both written to the Crashlytics log as
     * breadcrumbs. Returns null when no partner bank configuration is available.
     */
    public PartnerBank getPartnerBankConfiguration() {
        PartnerBankConfiguration partnerbank = getAllPartnerBanksConfiguration();
        FirebaseCrashlytics.getInstance().log("getPartnerBankConfiguration:" + partnerbank);
        if (partnerbank != null) {
            String partnerBankCode =
                    MTApplication.getInstance().getPreferences().getApprovedPartner();
            FirebaseCrashlytics.getInstance().log("Approve Partner:" + partnerBankCode);
            return partnerbank.getPartnerBank(partnerBankCode);
        }
        return null;
    }

    public int getPathGraphVersion() {
        return mPathGraphVersion;
    }


    /**
     * Turns a credit line option into a UI model through the partner bank NiReasons map, which is
     * keyed by option code, and returns null when the code is not in the map. Preconditions: there
     * is an active credit line, and the partner bank configuration is loaded.
     */
    public NiReasonsUiModel getUiModelForOptions(CreditLineOptions.Options presOptions) {
        boolean isPlatForm = CreditLineManager.getInstance().getActiveCreditLine().isPlatFormFees();
        PartnerBankConfiguration bankConfiguration = getAllPartnerBanksConfiguration();
        String id = presOptions.getOptionCode();
        NiReasonsMap niReasonsMapping;
        if (bankConfiguration.getNiReasonsMap().containsKey(id)) {
            niReasonsMapping = bankConfiguration.getNiReasonsMap().get(id);
            // For platform-fee credit lines, only the "proc_fee_reduction_perc" option is
            // reworded. Its title has the processing fee title string replaced by the platform fee
            // title, and its description gets the same swap in lower case.
            if (isPlatForm && "proc_fee_reduction_perc".equals(id)) {
                niReasonsMapping.titleText = niReasonsMapping.titleText.replace(MTApplication.getInstance().getResources().getString(R.string.ftc_addl_deductions_processing_fee_title),
                        MTApplication.getInstance().getResources().getString(R.string.ftc_addl_deductions_platform_fee_title));
                niReasonsMapping.description = niReasonsMapping.description.replace(MTApplication.getInstance().getResources().getString(R.string.ftc_addl_deductions_processing_fee_title).toLowerCase(),
                        MTApplication.getInstance().getResources().getString(R.string.ftc_addl_deductions_platform_fee_title).toLowerCase());
            }
            // Each call builds a new UI model from the mapping's title, description and id.
            return new NiReasonsUiModel(niReasonsMapping.titleText, niReasonsMapping.description, niReasonsMapping.id);
        }
        return null;
    }


    /**
     * The value set here is returned by getGraphVersion, which uses V2 while it is null.
     */
    public void setGraphVersion(GraphVersion mGraphVersion) {
        this.mGraphVersion = mGraphVersion;
    }

    public void setGraphVersionCode(int mGraphVersionCode) {
        this.mGraphVersionCode = mGraphVersionCode;
    }

    public void setPathGraphVersion(int mGraphVersion) {
        this.mPathGraphVersion = mGraphVersion;
    }
}
