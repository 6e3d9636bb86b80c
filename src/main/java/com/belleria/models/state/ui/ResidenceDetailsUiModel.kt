/*
 * Holds parcelable residence details with type and durations, and derives a display address plus a
 * flag for records with a first address line but no other saved details.
 */
package com.belleria.models.state.ui

import android.os.Parcelable
import com.belleria.models.customerdata.Duration
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResidenceDetailsUiModel(
    var addressLineOne: String = "",
    val addressLineTwo: String = "",
    val pinCode: String = "",
    val city: String = "",
    val state: String = "",
    val completeAddress: String = "",
    val landmark: String = "",
    val residenceType: String = "",
    val residenceDuration: Duration = Duration(0, 0),
    val cityDuration: Duration = Duration(0, 0)
) : Parcelable {

    // Comma-joined address; falls back to completeAddress when nothing could be built
    val fullAddress: String
        get() {
            var address = ""
            if (this.addressLineOne.isNotEmpty()) address += "" + this.addressLineOne
            if (this.addressLineTwo.isNotEmpty()) address += "," + this.addressLineTwo
            if (this.city.isNotEmpty() && !address.contains(this.city, ignoreCase = true)) {
                address += "," + this.city
            }
            if (this.state.isNotEmpty() && !address.contains(this.state, ignoreCase = true)) {
                address += "," + this.state
            }
            // Tested against everything built so far, so a pincode already typed into
            // addressLineTwo is not appended again.
            if (this.pinCode.isNotEmpty() && !address.contains(this.pinCode, ignoreCase = true)) {
                address += "," + this.pinCode
            }
            // An empty result occurs only when line one, line two, city, state and pincode are all
            // empty.
            return if (address.isEmpty()) this.completeAddress else address
        }

    /**
     * True when addressLineOne is filled but pincode, city, state and residence type are empty and
     * both durations total zero or fewer months; other fields are not checked.
     */
    val isNotSaved: Boolean
        get() = addressLineOne.isNotEmpty() && pinCode.isEmpty() && city.isEmpty() && state.isEmpty()
                && residenceType.isEmpty()
                && residenceDuration.totalMonths <= 0
                && cityDuration.totalMonths <= 0
}
