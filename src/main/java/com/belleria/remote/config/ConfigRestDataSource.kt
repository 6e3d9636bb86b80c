/*
 * Wraps ConfigRestService so that each method forwards its arguments unchanged and returns the
 * service's Deferred response without awaiting or inspecting it. Public and secure client config
 * are fetched by type and optional language. App, action-center and partner-bank configurations
 * each come from a signed URL that the caller supplies.
 */
package com.belleria.remote.config

import com.belleria.models.config.ClientConfigModel
import com.belleria.models.config.actioncenter.ActionCenterConfig
import com.belleria.models.config.app.AppConfiguration
import com.belleria.models.config.partnerbank.PartnerBankConfiguration

import kotlinx.coroutines.Deferred

import retrofit2.Response

class ConfigRestDataSource(private val configRestService: ConfigRestService) {

    fun getPublicConfig(configType: String, lang: String?): Deferred<Response<ClientConfigModel>> {
        return configRestService.fetchPublicConfig(configType, lang)
    }

    fun getSecureConfig(
        configType: String,
        lang: String?,
        fileType: String?
    ): Deferred<Response<ClientConfigModel>> {
        return configRestService.fetchSecureConfig(configType, lang, fileType)
    }

    /**
     * signedUrl replaces the service's base URL, so it must be a complete URL, including any
     * signature it needs.
     */
    fun getAppConfig(signedUrl: String): Deferred<Response<AppConfiguration>> {
        return configRestService.fetchAppConfiguration(signedUrl)
    }

    fun getActionCenterConfig(signedUrl: String): Deferred<Response<ActionCenterConfig>> {
        return configRestService.fetchActionCenterConfiguration(signedUrl)
    }

    fun getPartnerBankConfig(signedUrl: String): Deferred<Response<PartnerBankConfiguration>> {
        return configRestService.fetchPartnerBankConfiguration(signedUrl)
    }

}
