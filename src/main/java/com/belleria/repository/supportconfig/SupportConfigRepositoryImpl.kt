package com.belleria.repository.supportconfig

import android.content.Context
import com.belleria.models.support.FAQConfiguration
import com.belleria.repository.R
import com.belleria.repository.base.ConfigFetchingStrategy
import com.belleria.repository.config.ConfigFiles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Reads the FAQ configuration off the main thread, from the same files as
 * ConfigRepository.getFAQConfig: the stored copy when present, else the bundled raw one.
 */
class SupportConfigRepositoryImpl(
    private val context: Context,
    private val externalScope: CoroutineScope
) : SupportConfigRepository {

    override suspend fun getFAQConfigurationAsync(): Deferred<FAQConfiguration> =
        externalScope.async(Dispatchers.IO) {
            ConfigFiles.getCachedFAQConfig(
                context = context,
                rawRes = R.raw.app_faq_config,
                storedResponseFileName = "faq_config_cache.json",
                assetsName = "app_faq_config.json",
                fetchingStrategy = ConfigFetchingStrategy(false, false)
            )
        }
}
