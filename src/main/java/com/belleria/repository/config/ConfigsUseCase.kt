/*
 * Wraps ConfigRepository so callers can either stream configuration or read it directly.
 * fetchAppConfig passes on the data of each settled app-config resource. The other two fetches
 * only collect and log each status. The get methods return configuration directly.
 */
package com.belleria.repository.config

import com.belleria.models.config.app.AppConfiguration
import com.belleria.models.config.app.LoginConfiguration
import com.belleria.models.config.partnerbank.PartnerBankConfiguration
import com.belleria.repository.base.State
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class ConfigsUseCase(private val configRepository: ConfigRepository) {

    suspend fun fetchAppConfig() = flow {

        configRepository.fetchAppConfig().collect { resource ->
            Timber.d("getAppConfig:${resource.status}")

            // LOADING emits nothing, so collectors see a value only once a resource settles; ERROR
            // still forwards its data unchanged, just like SUCCESS.
            when (resource.status) {
                State.LOADING -> {
                }
                State.SUCCESS -> {
                    emit(resource.data)
                }
                State.ERROR -> {
                    emit(resource.data)
                }
            }

        }
    }

    /**
     * Suspends until the repository flow ends; nothing is returned, so results are only logged.
     */
    suspend fun fetchPartnerBankConfig() {
        configRepository.fetchPartnerBankConfig().collect { resource ->
            Timber.d("getPartnerBankConfig:${resource.status}")
        }
    }

    suspend fun fetchActionCenterConfig() {
        configRepository.fetchActionCenterConfig().collect { resource ->
            Timber.d("getActionCenterConfig:${resource.status}")
        }
    }

    suspend fun getAppConfig(): AppConfiguration {
        return configRepository.getAppConfig().await()
    }

    suspend fun getPartnerBankConfig(): PartnerBankConfiguration {
        return configRepository.getPartnerBankConfig()
    }

    suspend fun getLoginConfiguration(): LoginConfiguration {
        // Each call awaits the whole app configuration again, then takes only its login part.
        return getAppConfig().loginConfiguration
    }


}
