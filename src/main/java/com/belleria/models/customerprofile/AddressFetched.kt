/*
 * Address list state carrying recommendations returned by a lookup.
 */
package com.belleria.models.customerprofile

data class AddressFetched(val addressRecommendation : AddressRecommendations) : AddressListState()
