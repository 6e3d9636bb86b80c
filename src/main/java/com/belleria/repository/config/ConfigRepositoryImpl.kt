/*
 * Serves three remote configurations (action center, app, partner bank) as flows of Resource
 * values, and reads cached copies of the app, FAQ and partner-bank configurations directly. Each
 * fetch method builds an anonymous NetworkBoundResourceConfigFlow whose hooks describe one config
 * type. createCallAsync returns a ClientConfigModel whose metadata saveClientModelResponse stores.
 * createSignedCallAsync loads the configuration itself from a signed URL, and
 * saveProcessedResponse writes it to a per-type response file. Cache freshness comes from
 * ConfigFiles.shouldFetchNewConfig, keyed on customer id, language id and the type's meta file.
 * The provide* helpers read the same file names without that check.
 */
package com.belleria.repository.config

import android.content.Context
import com.belleria.local.provider.LocalDataSource
import com.belleria.models.config.ClientConfigModel
import com.belleria.models.config.actioncenter.ActionCenterConfig
import com.belleria.models.config.app.AppConfiguration
import com.belleria.models.config.partnerbank.PartnerBankConfiguration
import com.belleria.models.session.Language
import com.belleria.models.session.LoginState
import com.belleria.models.support.FAQConfiguration
import com.belleria.remote.config.ConfigRestDataSource
import com.belleria.repository.R
import com.belleria.repository.base.ConfigFetchingStrategy
import com.belleria.repository.base.NetworkBoundResourceConfigFlow
import com.belleria.repository.base.Resource
import com.belleria.repository.session.UserManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

/**
 * context is handed to every ConfigFiles call, userManager supplies login state and language, and
 * localDataSource supplies the customer id that keys the cached metadata.
 */
internal class ConfigRepositoryImpl(
    private val context: Context,
    private val configRestDataSource: ConfigRestDataSource,
    private val userManager: UserManager,
    private val localDataSource: LocalDataSource
) : ConfigRepository {

    companion object {
        /**
         * Passed as the format argument of every getSecureConfig call in this class;
         * getPublicConfig takes no format.
         */
        internal const val CONFIG_FORMAT = "JSON"
        /**
         * Substituted when there is no stored cookie or its customer id is null or empty, so the
         * cache key is always a non-null String.
         */
        internal const val CUSTOMER_ID_DEFAULT = ""
    }

    /**
     * Unlike fetchAppConfig, this always asks for the secure config and has no branch on login
     * state.
     */
    override suspend fun fetchActionCenterConfig() = object : NetworkBoundResourceConfigFlow<ActionCenterConfig>() {
        // Selects which configuration the config endpoint returns; each flow below has its own
        // value.
        private val CONFIG_TYPE: String = "action-center-config"
        override fun createCallAsync(header: String?): Deferred<Response<ClientConfigModel>> {
            return configRestDataSource.getSecureConfig(CONFIG_TYPE, null, CONFIG_FORMAT)
        }

        override suspend fun loadFromCache(): ActionCenterConfig {
            // Uses the same call and arguments as shouldFetch, so the cache read and the fetch
            // decision see the same freshness result for this meta file.
            val fetchingStrategy =
                ConfigFiles.shouldFetchNewConfig(
                    context, getCustomerId(),
                    getCurrentLanguageID(), getMetaFileName()
                )
            Timber.d("getActionCenterConfig:loadFromCache: expired:%s", fetchingStrategy)
            return ConfigFiles.getCachedActionCenterConfig(
                context, getAssetFileRawName(), getResponseFileName(),
                getAssetFileName(), fetchingStrategy
            )
        }

        override suspend fun saveClientModelResponse(
            configModel: ClientConfigModel?,
            header: String?,
            code: Int
        ) {
            // Writes the metadata with the same customer id, language id and meta file name that
            // shouldFetchNewConfig is later given, which is what ties freshness to the current
            // customer and language.
            ConfigFiles.storeConfigMetaData(
                configModel,
                context,
                header,
                getCustomerId(),
                "money-tap-android-app",
                getCurrentLanguageID(),
                getResponseFileName(),
                getMetaFileName()
            )
        }

        override suspend fun saveProcessedResponse(
            response: ActionCenterConfig?,
            header: String?,
            code: Int
        ) {
            Timber.d("Configs: Header:%s %s", header, code)
            // A null response returns early and writes nothing, leaving the previous cached file
            // in place.
            ConfigFiles.storeActionCenterConfig(response ?: return, context, getResponseFileName())
        }

        override fun shouldSaveToCache(): Boolean = true
        override fun processResponse(response: ActionCenterConfig): ActionCenterConfig = response
        override fun createSignedCallAsync(signedConfigUrl: String): Deferred<Response<ActionCenterConfig>> =
            configRestDataSource.getActionCenterConfig(signedConfigUrl)

        // The cached data argument is ignored; the decision depends only on the meta file and the
        // current customer and language.
        override fun shouldFetch(data: ActionCenterConfig?) =
            ConfigFiles.shouldFetchNewConfig(
                context, getCustomerId(), getCurrentLanguageID(),
                getMetaFileName()
            )

        // Reusing any of these names in another flow would point two configurations at the same
        // cached files.
        private fun getAssetFileName(): String = "action_center_config_v1.json"
        private fun getAssetFileRawName(): Int = R.raw.action_center_config_v1
        private fun getResponseFileName(): String = "action_config_cache_file"
        private fun getMetaFileName(): String = "action_config_cache_meta_data"
    }.asFlow()

    override suspend fun fetchAppConfig(): Flow<Resource<AppConfiguration>> =
        object : NetworkBoundResourceConfigFlow<AppConfiguration>() {
            private val CONFIG_TYPE: String = "app-config"
            private fun getAssetFileName(): String = "app_configuration_v1.json"

            override fun createCallAsync(header: String?): Deferred<Response<ClientConfigModel>> {
                // Logged-out users can only read the public config
                return if (LoginState.LOGGED_IN != userManager.session.loginState) {
                    // The public request is parameterised by language id, while the secure request
                    // below sends null and CONFIG_FORMAT instead.
                    configRestDataSource.getPublicConfig(CONFIG_TYPE, getCurrentLanguageID())
                } else {
                    configRestDataSource.getSecureConfig(
                        CONFIG_TYPE,
                        null,
                        CONFIG_FORMAT
                    )
                }
            }

            override fun shouldFetch(data: AppConfiguration?) = ConfigFiles.shouldFetchNewConfig(
                context, getCustomerId(),
                getCurrentLanguageID(), getMetaFileName()
            )

            override suspend fun loadFromCache(): AppConfiguration {
                val fetchingStrategy =
                    ConfigFiles.shouldFetchNewConfig(
                        context, getCustomerId(),
                        getCurrentLanguageID(), getMetaFileName()
                    )
                Timber.d("getAppConfig:loadFromCache: expired:%s", fetchingStrategy)
                // The fetchingStrategy found above is passed through so getCachedAppConfig can
                // choose which source to read.
                return ConfigFiles.getCachedAppConfig(
                    context, getAssetFileRawName(), getResponseFileName(),
                    getAssetFileName(), fetchingStrategy
                )
            }

            override suspend fun saveClientModelResponse(
                configModel: ClientConfigModel?,
                header: String?,
                code: Int
            ) {
                ConfigFiles.storeConfigMetaData(
                    configModel,
                    context,
                    header,
                    getCustomerId(),
                    "money-tap-android-app",
                    getCurrentLanguageID(),
                    getResponseFileName(),
                    getMetaFileName()
                )
            }

            override suspend fun saveProcessedResponse(
                response: AppConfiguration?,
                header: String?,
                code: Int
            ) {
                // As in the other flows, a null response skips the write.
                ConfigFiles.storeAppConfig(response ?: return, context, getResponseFileName())
            }

            override fun shouldSaveToCache(): Boolean = true

            override fun processResponse(response: AppConfiguration) = response

            // The signed call yields the AppConfiguration itself, while createCallAsync yields
            // only a ClientConfigModel.
            override fun createSignedCallAsync(signedConfigUrl: String): Deferred<Response<AppConfiguration>> =
                configRestDataSource.getAppConfig(signedConfigUrl)

            private fun getAssetFileRawName(): Int = R.raw.app_configuration_v1
            // Must stay equal to the storedResponseFileName in provideAppConfig, or that method
            // will read a different file from the one this flow writes.
            private fun getResponseFileName(): String = "app_config_cache_file"
            private fun getMetaFileName(): String = "app_config_cache_meta_data"
        }.asFlow()

    /**
     * Follows the same pattern as fetchActionCenterConfig, using secure requests only, with its
     * own config type and file names.
     */
    override suspend fun fetchPartnerBankConfig() = object :
        NetworkBoundResourceConfigFlow<PartnerBankConfiguration>() {
        private val CONFIG_TYPE: String = "partner-config"
        override fun createCallAsync(header: String?): Deferred<Response<ClientConfigModel>> {
            return configRestDataSource.getSecureConfig(CONFIG_TYPE, null, CONFIG_FORMAT)
        }

        override suspend fun loadFromCache(): PartnerBankConfiguration {
            val fetchingStrategy =
                ConfigFiles.shouldFetchNewConfig(
                    context, getCustomerId(),
                    getCurrentLanguageID(), getMetaFileName()
                )
            Timber.d("getPartnerBankConfig:loadFromCache: expired:%s", fetchingStrategy)
            return ConfigFiles.getCachedPartnerBankConfig(
                context, getAssetFileRawName(),
                getResponseFileName(), getAssetFileName(), fetchingStrategy
            )
        }

        override suspend fun saveClientModelResponse(
            configModel: ClientConfigModel?,
            header: String?,
            code: Int
        ) {
            ConfigFiles.storeConfigMetaData(
                configModel,
                context,
                header,
                getCustomerId(),
                "money-tap-android-app",
                getCurrentLanguageID(),
                getResponseFileName(),
                getMetaFileName()
            )
        }

        override suspend fun saveProcessedResponse(
            response: PartnerBankConfiguration?,
            header: String?,
            code: Int
        ) {
            // A null response returns before anything is stored.
            ConfigFiles.storePartnerBankConfig(response ?: return, context, getResponseFileName())
        }

        override fun shouldSaveToCache(): Boolean = true
        override fun processResponse(response: PartnerBankConfiguration): PartnerBankConfiguration =
            response

        override fun createSignedCallAsync(signedConfigUrl: String): Deferred<Response<PartnerBankConfiguration>> {
            return configRestDataSource.getPartnerBankConfig(signedConfigUrl)
        }

        override fun shouldFetch(data: PartnerBankConfiguration?) =
            ConfigFiles.shouldFetchNewConfig(
                context, getCustomerId(), getCurrentLanguageID(),
                getMetaFileName()
            )

        private fun getAssetFileName(): String = "partner_bank_configuration_v1.json"
        private fun getAssetFileRawName(): Int = R.raw.partner_bank_configuration_v1
        private fun getResponseFileName(): String = "partner_bank_cache_file"
        // The response file name must match providePartnerBankConfig's storedResponseFileName.
        private fun getMetaFileName(): String = "partner_bank_cache_meta_data"
    }.asFlow()

    /**
     * Because withContext waits for its child coroutines, the async block has already finished on
     * Dispatchers.IO when this returns, so await on the result only hands over the value.
     */
    override suspend fun getAppConfig(): Deferred<AppConfiguration> = withContext(Dispatchers.IO) {
        return@withContext async { provideAppConfig() }
    }

    /**
     * Unlike getAppConfig, this and getPartnerBankConfig do not switch dispatcher, so the read
     * runs in the caller's context.
     */
    override suspend fun getFAQConfig(): FAQConfiguration {
        return provideFAQConfig()
    }

    override suspend fun getPartnerBankConfig(): PartnerBankConfiguration {
        return providePartnerBankConfig()
    }

    // Falls back to the default language when the current one has no id
    private fun getCurrentLanguageID() =
        (if (userManager.currentLanguage.id.isNullOrEmpty()) Language.defaultLanguage()
        else userManager.currentLanguage).id

    /**
     * let is called without ?., so its block also runs on a null value. A missing cookie, a null
     * id and an empty id all yield CUSTOMER_ID_DEFAULT, while an id of "C1" is returned unchanged.
     */
    private fun getCustomerId(): String =
        localDataSource.getBigCookie()?.customerId.let {
            if (it.isNullOrEmpty()) {
                CUSTOMER_ID_DEFAULT
            } else it
        }

    /**
     * Builds its own ConfigFetchingStrategy instead of checking the meta file with
     * shouldFetchNewConfig. It reads the file that the fetchAppConfig flow and the splash's
     * AppConfigurationService write.
     */
    private fun provideAppConfig(): AppConfiguration {
        // The strategy is fixed instead of coming from shouldFetchNewConfig, so this read does not
        // depend on the meta file or on the current customer and language.
        val fetchingStrategy = ConfigFetchingStrategy(false, false)
        return ConfigFiles.getCachedAppConfig(
            context = context,
            rawRes = R.raw.app_configuration_v1,
            storedResponseFileName = "app_config_cache_file",
            assetsName = "app_configuration_v1.json",
            fetchingStrategy = fetchingStrategy
        )
    }

    private fun provideFAQConfig(): FAQConfiguration {
        val fetchingStrategy = ConfigFetchingStrategy(false, false)
        // No flow in this class writes faq_config_cache.json, so anything stored there comes from
        // code outside this class.
        return ConfigFiles.getCachedFAQConfig(
            context = context,
            rawRes = R.raw.app_faq_config,
            storedResponseFileName = "faq_config_cache.json",
            assetsName = "app_faq_config.json",
            fetchingStrategy = fetchingStrategy
        )
    }

    private fun providePartnerBankConfig(): PartnerBankConfiguration {
        val fetchingStrategy = ConfigFetchingStrategy(false, false)
        // Reads the file that the fetchPartnerBankConfig flow writes.
        return ConfigFiles.getCachedPartnerBankConfig(
            context = context,
            rawRes = R.raw.partner_bank_configuration_v1,
            storedResponseFileName = "partner_bank_cache_file",
            assetsName = "partner_bank_configuration_v1.json",
            fetchingStrategy = fetchingStrategy
        )
    }
}
