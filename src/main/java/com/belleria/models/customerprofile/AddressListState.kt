/*
 * Sealed base for address list states, such as AddressFetched.
 */
package com.belleria.models.customerprofile

sealed class AddressListState
