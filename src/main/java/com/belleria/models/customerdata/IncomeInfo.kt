/*
 * Holds declared income, its mode and a list of bank IFSC prefixes, and parcels them as two
 * strings followed by a string list.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IncomeInfo(
    val declared: String? = null,
    val mode: String? = null,
    val bankIfscPrefixes: List<String> = emptyList()
) : Parcelable {
    /**
     * The list is always written from a non-null property, so for parcels made by writeToParcel
     * createStringArrayList returns a list, possibly empty, and the non-null assertion holds.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(declared)
        parcel.writeString(mode)
        parcel.writeStringList(bankIfscPrefixes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncomeInfo> {
        override fun createFromParcel(parcel: Parcel): IncomeInfo {
            return IncomeInfo(parcel)
        }

        override fun newArray(size: Int): Array<IncomeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
