/*
 * Outcome of the server support status request, built by GetServerSupportStatusNewCallback.
 */
package com.zalridex.belleria.app.features.splash.domain

import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.belleria.app.model.ServerSupportStatus

sealed class ServerSupportApiState {
    /**
     * Both payloads are nullable and default to null, so consumers must handle a missing status or
     * missing errors.
     */
    data class Success(val serverSupportStatus: ServerSupportStatus? = null) : ServerSupportApiState()
    data class Error(val domainErrors: DomainErrors? = null) : ServerSupportApiState()
}
