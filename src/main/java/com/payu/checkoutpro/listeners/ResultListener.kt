package com.payu.checkoutpro.listeners

/**
 * The result may be null, so implementations must handle a missing value.
 */
interface ResultListener<T> {
    /**
     * Callback used to pass back a result.
     */
    fun onResult(result: T?)
}
