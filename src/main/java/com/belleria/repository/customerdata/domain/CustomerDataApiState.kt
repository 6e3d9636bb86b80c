/*
 * Represents the loading, success and failure states of a BigCookie fetch; both payloads are
 * nullable, so consumers must handle null.
 */
package com.belleria.repository.customerdata.domain

import com.belleria.models.customerdata.BigCookie
import com.belleria.repository.base.apifailure.ErrorEntity

sealed class CustomerDataApiState {
    object BigCookieLoading: CustomerDataApiState()
    data class BigCookieFetched(val bigCookie: BigCookie?): CustomerDataApiState()
    data class BigCookieFailed(val errorEntity: ErrorEntity?): CustomerDataApiState()
}
