/*
 * Holds the address kinds a fulfillment may use and turns them into a display label; the list is
 * parceled as a plain string list and read back in one call.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FulfillmentModel(
    val allowedLocations: List<String> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!
    )

    /**
     * True only when exactly two entries are non-empty, so ["OFFICE", "CURRENT"] counts as
     * multiple while ["OFFICE", ""] does not.
     */
    fun areMultipleLocationsAllowed() = allowedLocations
        .filter { !it.isEmpty() }
        .size == 2

    /**
     * Gives an empty label when both kinds are allowed; otherwise only the first entry decides, so
     * ["OFFICE", ""] yields "Work address" and any other first value yields "Residence address";
     * needs at least one entry for the index lookup.
     */
    fun getAllowedLocation() = when {
        areMultipleLocationsAllowed() -> ""
        allowedLocations[0] == OFFICE_ADDRESS_TYPE -> OFFICE_ADDRESS
        else -> RESIDENCE_ADDRESS
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(allowedLocations)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FulfillmentModel> {
        private const val OFFICE_ADDRESS = "Work address"
        private const val RESIDENCE_ADDRESS = "Residence address"
        private const val OFFICE_ADDRESS_TYPE = "OFFICE"
        private const val RESIDENCE_ADDRESS_TYPE = "CURRENT"

        override fun createFromParcel(parcel: Parcel): FulfillmentModel {
            return FulfillmentModel(parcel)
        }

        override fun newArray(size: Int): Array<FulfillmentModel?> {
            return arrayOfNulls(size)
        }
    }
}
