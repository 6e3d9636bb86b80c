/*
 * Marks strings recording where a chosen address came from, with the three source values as
 * constants.
 */
package com.belleria.models.customerprofile

@Retention(AnnotationRetention.RUNTIME)
annotation class SelectedOptionSource {
    companion object {
        const val PRE_FETCHED_RECOMMENDATION = "PRE_FETCHED_RECOMMENDATION"
        const val LINKED_ADDRESSES_LIST = "LINKED_ADDRESSES_LIST"
        const val USER_ADDED_OPTION = "USER_ADDED_OPTION"
    }
}
