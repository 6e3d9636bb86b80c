package com.zalridex.belleria.app.features.splash.domain

import android.content.Context
import com.belleria.local.provider.LocalDataSource
import com.belleria.repository.session.UserManager
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.api.rest.legacy.SmsCaptureRestService
import com.zalridex.belleria.app.api.service.RestService
import com.zalridex.belleria.app.features.qual.api.CustomerService
import com.zalridex.belleria.app.features.qual.api.PathInfoService
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.config.actioncenter.ActionCenterConfigurationService
import com.zalridex.belleria.app.libs.base.config.app.AppConfigurationService
import com.zalridex.belleria.app.libs.base.config.graph.InteractiveGraphConfigurationService
import com.zalridex.belleria.app.libs.base.config.partnerbank.PartnerBankConfigurationService
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
import com.zalridex.belleria.app.model.BigCookie
import com.zalridex.belleria.app.model.BigCookieManager
import com.zalridex.belleria.app.model.SmsConfig
import com.zalridex.belleria.app.utils.ModelConverter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The splash's calls to the backend, each turned into one suspending answer: whether this app
 * version is still served, the configurations (app, interactive graph, partner bank, action
 * center), the user's path info and big cookie, and the SMS template config.
 */
class SplashRepository(
    private val context: Context,
    private val userManager: UserManager,
    private val localDataSource: LocalDataSource,
    private val externalScope: CoroutineScope
) {

    suspend fun getServerSupportState(): ServerSupportUiState {
        val apiState = suspendCoroutine<ServerSupportApiState> {
            RestService(context).getServerSupportStatus(GetServerSupportStatusNewCallback(it))
        }
        return when (apiState) {
            is ServerSupportApiState.Success -> {
                val status = apiState.serverSupportStatus
                if (status == null || status.isSupported) ServerSupportUiState.Supported
                else ServerSupportUiState.UpgradeRequired(status.updateUrl)
            }
            is ServerSupportApiState.Error -> ServerSupportUiState.ServerError
        }
    }

    suspend fun getAppConfigState(): Boolean = suspendCoroutine {
        AppConfigurationService.getInstance().fetch(FetchAppConfigCallback(it), false, null)
    }

    suspend fun getInteractiveGraphConfig(): Boolean = suspendCoroutine {
        InteractiveGraphConfigurationService.getInstance().fetch(FetchInteractiveGraphConfigurationCallback(it), true, null)
    }

    suspend fun getPartnerBankConfiguration(): Boolean = suspendCoroutine {
        PartnerBankConfigurationService.getInstance().fetch(FetchPartnerBankConfigurationCallback(it), false, null)
    }

    suspend fun getActionCenterConfiguration(): Boolean = suspendCoroutine {
        ActionCenterConfigurationService.getInstance().fetch(FetchActionCenterConfigurationCallback(it), false, null)
    }

    /**
     * A user with no path stored on the server (nothing created yet) has nothing to load, which
     * counts as available; any other failure is a server error.
     */
    suspend fun fetchPathInfoForUser(): PathInfoUiState {
        val apiState = suspendCoroutine<PathInfoApiState> {
            PathInfoService(context).getPathInfo(GetPathInfoCallback(it), true, true)
        }
        return if (apiState == PathInfoApiState.ServerError) PathInfoUiState.ServerError
        else PathInfoUiState.PathInfoAvailable
    }

    /**
     * Fetches the signed-in customer's big cookie and stores it locally; false when it could not
     * be fetched.
     */
    suspend fun fetchBigCookie(): Boolean = suspendCoroutine { cont ->
        val customerId = MTPreferencesManager.getInstance(context).customerId
        CustomerService(context).getBigCookie(customerId, object : DomainCallback {
            override fun onFailure(errors: DomainErrors?) {
                cont.resume(false)
            }

            override fun onSuccess(model: DomainModel?) {
                if (WebServiceResponse.assertResponse(model, BigCookie::class.java)) {
                    BigCookieManager.updateLocalStore(model as BigCookie)
                    // the navigation and the screens read the customer data from here
                    localDataSource.saveCustomerDataAsync(ModelConverter.convertOldBigCookieToNewBigCookie(model))
                        .invokeOnCompletion { cont.resume(true) }
                } else {
                    cont.resume(false)
                }
            }
        })
    }

    /**
     * Refreshes the stored SMS template config in the background; a failed fetch keeps the one
     * stored before.
     */
    fun refreshSMSConfig() {
        externalScope.launch {
            RestService(context).restClientLegacy.createService(SmsCaptureRestService::class.java).smsConfig
                .enqueue(object : Callback<SmsConfig> {
                    override fun onResponse(call: Call<SmsConfig>, response: Response<SmsConfig>) {
                        response.body()?.let { MTPreferencesManager.getInstance(context).smsTemplateConfig = it }
                    }

                    override fun onFailure(call: Call<SmsConfig>, t: Throwable) {
                        Timber.w(t, "refreshSMSConfig")
                    }
                })
        }
    }
}
