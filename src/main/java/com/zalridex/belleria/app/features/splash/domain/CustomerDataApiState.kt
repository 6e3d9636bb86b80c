/*
 * Two-outcome result of a customer data fetch: the data was fetched, or a network error occurred.
 */
package com.zalridex.belleria.app.features.splash.domain

sealed class CustomerDataApiState {
    object CustomerDataFetched : CustomerDataApiState()
    object NetworkError : CustomerDataApiState()
}
