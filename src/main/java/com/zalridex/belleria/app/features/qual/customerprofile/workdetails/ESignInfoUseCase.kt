/*
 * Fetches e-sign details and submits e-sign consent through CustomerProfileRepository.
 * getESignInfoLegacy delivers its result by posting to LiveData. getESignInfo instead returns the
 * repository model to a suspending caller. submitESignAcceptance maps repository states into
 * SubmitESignConsentApiState values, and getESignUrlParams builds the parameters for opening the
 * e-sign page.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belleria.models.state.api.ServerValidationError
import com.belleria.repository.base.State
import com.belleria.repository.base.apifailure.ErrorEntity
import com.belleria.repository.customerprofile.CustomerProfileRepository
import com.zalridex.belleria.app.di.AppDependencies
import com.zalridex.belleria.app.features.qual.customerprofile.common.SubmitESignConsentApiState
import com.zalridex.belleria.app.features.qual.customerprofile.models.ESignInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

class ESignInfoUseCase(
    private val customerProfileRepository: CustomerProfileRepository,
    private val appDependencies: AppDependencies,
    private val externalScope: CoroutineScope
) {

    /**
     * Only this class writes the value; callers observe it through the read-only eSignInfo.
     */
    private val _eSignInfo = MutableLiveData<ESignInfo>()
    val eSignInfo: LiveData<ESignInfo>
        get() = _eSignInfo

    /**
     * The result arrives later through eSignInfo; the returned Job only lets callers cancel or
     * join the fetch.
     */
    fun getESignInfoLegacy(): Job {
        return externalScope.launch {
            val response = customerProfileRepository.getESignInfo()
            Timber.d("ESign Info Legacy: %s", response)
            // A new object is posted even when the repository returns null, leaving baseUrl, url
            // and status null, so observers must check the fields.
            val esignData = ESignInfo()
            esignData.baseUrl = response?.baseUrl
            esignData.url = response?.url
            esignData.status = response?.status
            // postValue works from any thread, which matters because externalScope's dispatcher is
            // not fixed here.
            _eSignInfo.postValue(esignData)
        }
    }

    fun getESignUrlParams(): Map<String, String> {
        val accessToken = appDependencies.userManager.accessToken
        // A missing access token becomes an empty string, so both keys are always present.
        return mapOf(
            PARAM_ACCESS_TOKEN to accessToken.orEmpty(),
            PARAM_SOURCE to SOURCE_ANDROID
        )
    }

    suspend fun submitESignAcceptance(): Flow<SubmitESignConsentApiState> {
        // The repository call runs inside the flow block, so each new collection starts a fresh
        // submission.
        return flow {
            customerProfileRepository.submitESignAcceptance().collect {
                when (it.status) {
                    State.LOADING -> {
                        emit(SubmitESignConsentApiState.SubmittingESignConsent)
                    }

                    State.SUCCESS -> {
                        emit(SubmitESignConsentApiState.ESignConsentSubmitted)
                    }

                    State.ERROR -> {
                        // Only server validation failures keep their error content; every other
                        // error becomes the generic failure state.
                        when (val errorEntity = it.error) {
                            is ErrorEntity.ServerValidationFailed -> {
                                val errorContent = errorEntity.serverValidationError.error
                                Timber.e("errorContent:%s", errorContent)
                                emit(
                                    SubmitESignConsentApiState.FailedBecauseOfServerValidation(
                                        ServerValidationError(errorContent)
                                    )
                                )
                            }

                            else -> {
                                emit(SubmitESignConsentApiState.FailedToSubmitESignConsent)
                            }
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Suspends and returns the repository's own ESignInfo type, leaving the LiveData untouched.
     */
    suspend fun getESignInfo(): com.belleria.models.customerdata.ESignInfo? {
        return customerProfileRepository.getESignInfo()
    }

    // Constants
    companion object {
        const val PARAM_ACCESS_TOKEN = "token"
        const val PARAM_SOURCE = "source"
        const val SOURCE_ANDROID = "ANDROID"
    }

}
