/*
 * Parcelable pairing a chosen address, which may be null, with its source, which defaults to a
 * pre-fetched recommendation.
 */
package com.belleria.models.customerprofile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserAddressOption(
    @SelectedOptionSource var selectionSource: String = SelectedOptionSource.PRE_FETCHED_RECOMMENDATION,
    var selectedAddress: Address? = null
):Parcelable
