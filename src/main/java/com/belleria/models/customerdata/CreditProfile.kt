/*
 * Holds four nullable strings about a customer's credit history and parcels them in declaration
 * order. Parcel string writes can carry null, so a null field reads back as null. CREATOR rebuilds
 * the object through the private constructor.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class CreditProfile(
    val firstCredit: String? = null,
    val openCredit: String? = null,
    val hasCreditCard: String? = null,
    val hasLoan: String? = null
) : Parcelable {
    /**
     * Reads by position, so the order must match the four writes in writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstCredit)
        parcel.writeString(openCredit)
        parcel.writeString(hasCreditCard)
        parcel.writeString(hasLoan)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditProfile> {
        override fun createFromParcel(parcel: Parcel): CreditProfile {
            return CreditProfile(parcel)
        }

        override fun newArray(size: Int): Array<CreditProfile?> {
            return arrayOfNulls(size)
        }
    }
}
