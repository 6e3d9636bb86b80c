package com.belleria.repository.supportconfig

import com.belleria.models.support.FAQConfiguration
import kotlinx.coroutines.Deferred

interface SupportConfigRepository {
    /**
     * The FAQ configuration: the downloaded copy when there is one, else the bundled one.
     */
    suspend fun getFAQConfigurationAsync(): Deferred<FAQConfiguration>
}
