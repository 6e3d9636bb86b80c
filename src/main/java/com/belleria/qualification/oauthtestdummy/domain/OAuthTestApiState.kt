/*
 * Sealed result type with one outcome, that the big cookie was fetched.
 */
package com.belleria.qualification.oauthtestdummy.domain

sealed class OAuthTestApiState {
    object BigCookieFetched : OAuthTestApiState()
}
