/*
 * Declares the suspending contract for loading app, FAQ, partner bank and action center
 * configuration. The fetch methods return a Flow of Resource wrappers, while the get methods
 * return the configuration directly, or, for the app configuration, a Deferred to await.
 */
package com.belleria.repository.config

import com.belleria.models.config.actioncenter.ActionCenterConfig
import com.belleria.models.config.app.AppConfiguration
import com.belleria.models.config.partnerbank.PartnerBankConfiguration
import com.belleria.models.support.FAQConfiguration
import com.belleria.repository.base.Resource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

interface ConfigRepository {
    suspend fun fetchAppConfig(): Flow<Resource<AppConfiguration>>
    suspend fun getAppConfig(): Deferred<AppConfiguration>
    suspend fun getFAQConfig(): FAQConfiguration
    suspend fun fetchPartnerBankConfig(): Flow<Resource<PartnerBankConfiguration>>
    suspend fun getPartnerBankConfig(): PartnerBankConfiguration
    suspend fun fetchActionCenterConfig(): Flow<Resource<ActionCenterConfig>>
}
