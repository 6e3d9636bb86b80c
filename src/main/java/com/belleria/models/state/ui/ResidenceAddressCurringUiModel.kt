/*
 * Holds a parcelable set of residence address fields and builds one display string from them;
 * landmark is never part of that string.
 */
package com.belleria.models.state.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResidenceAddressCurringUiModel(
    var addressLine1: String = "",
    val addressLine2: String = "",
    val pincode: String = "",
    val city: String = "",
    val state: String = "",
    val landmark: String = ""
) : Parcelable {
    // Comma-joined address; city, state and pincode are skipped when already contained
    val fullAddress: String
        get() {
            var address = ""
            // With addressLine1 empty, a non-empty addressLine2 still starts the result with a
            // comma.
            if (this.addressLine1.isNotEmpty()) address += "" + this.addressLine1
            if (this.addressLine2.isNotEmpty()) address += "," + this.addressLine2
            // The check is a case-insensitive substring test, so with addressLine1 "12 MG Road
            // Pune" and city "pune" the city is not appended again.
            if (this.city.isNotEmpty() && !address.contains(this.city, ignoreCase = true)) {
                address += "," + this.city
            }
            if (this.state.isNotEmpty() && !address.contains(this.state, ignoreCase = true)) {
                address += "," + this.state
            }
            if (this.pincode.isNotEmpty() && !address.contains(this.pincode, ignoreCase = true)) {
                address += "," + this.pincode
            }
            return address
        }
}
