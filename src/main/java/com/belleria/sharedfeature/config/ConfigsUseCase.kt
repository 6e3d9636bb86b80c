/*
 * Wraps a config repository for callers: the fetch methods drive repository flows and log each
 * status, while the get methods return loaded configuration directly. Only fetchAppConfig passes
 * data on, as a cold flow that runs the repository fetch each time it is collected.
 */
package com.belleria.sharedfeature.config

import com.belleria.models.config.app.AppConfiguration
import com.belleria.models.config.app.LoginConfiguration
import com.belleria.models.config.partnerbank.PartnerBankConfiguration
import com.belleria.repository.base.State
import com.belleria.repository.config.ConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class ConfigsUseCase (
    private val configRepository: ConfigRepository,
) {

    suspend fun fetchActionCenterConfig() {
        // Collects only for its side effect; the data is dropped and the call suspends until the
        // repository flow completes.
        configRepository.fetchActionCenterConfig().collect {
            Timber.d("getActionCenterConfig:${it.status}")
        }
    }

    suspend fun fetchAppConfig(): Flow<AppConfiguration?> {
        return flow {
            configRepository.fetchAppConfig().collect {
                Timber.d("getAppConfig:${it.status}")
                // LOADING is skipped; on ERROR the data is still emitted and may be null, so
                // collectors must handle a null result.
                when(it.status) {
                    State.LOADING -> {}
                    State.SUCCESS -> {
                        emit(it.data)
                    }
                    State.ERROR -> {
                        emit(it.data)
                    }
                }
            }
        }
    }

    suspend fun fetchPartnerBankConfig() {
        configRepository.fetchPartnerBankConfig().collect {
            Timber.d("getPartnerBankConfig:${it.status}")
        }
    }

    suspend fun getAppConfig(): AppConfiguration = configRepository.getAppConfig().await()

    suspend fun getPartnerBankConfig(): PartnerBankConfiguration = configRepository.getPartnerBankConfig()

    suspend fun getLoginConfiguration(): LoginConfiguration {
        return getAppConfig().loginConfiguration
    }

}
