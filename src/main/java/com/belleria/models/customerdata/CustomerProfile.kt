/*
 * Carries three optional profile answers across a Parcel. writeToParcel and createFromParcel must
 * keep the same field order, because the values are matched only by position.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class CustomerProfile(
    val educationalQualification: String? = null,
    val nationality: String? = null,
    val loanReason: String? = null,
) : Parcelable {
    /**
     * Writing these out of order would silently swap values on read, because the parcel stores no
     * field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(educationalQualification)
        parcel.writeString(nationality)
        parcel.writeString(loanReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerProfile> {
        override fun createFromParcel(parcel: Parcel): CustomerProfile {
            return CustomerProfile(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomerProfile?> {
            return arrayOfNulls(size)
        }
    }
}
