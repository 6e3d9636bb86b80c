/*
 * Three fixed states for a big cookie fetch: fetched, loading or failed.
 */
package com.belleria.qualification.domain.apistate

sealed class BigCookieApiState {
    object BigCookieFetched : BigCookieApiState()
    object LoadingBigCookie : BigCookieApiState()
    object BigCookieFailed : BigCookieApiState()
}
