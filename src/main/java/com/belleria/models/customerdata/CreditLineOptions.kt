/*
 * Holds a maxOptions number and a list of Options, and parcels them as an int, then the list size,
 * then each Options in turn. CREATOR rebuilds the object through the private constructor, which
 * reads in that same order.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class CreditLineOptions(
    val maxOptions: Int = 0,
    val options: List<Options> = emptyList(),
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<Options>().apply {
            // The size is read before the items. A stored 0 gives an empty list, and no Options
            // are parsed.
            val size = parcel.readInt()
            (0 until size).forEach { _ -> add(Options.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxOptions)
        parcel.writeInt(options.size)
        // The lambda parameter shadows the list property; each element writes itself with the same
        // flags.
        options.forEach { options ->
            options.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditLineOptions> {
        override fun createFromParcel(parcel: Parcel): CreditLineOptions {
            return CreditLineOptions(parcel)
        }

        override fun newArray(size: Int): Array<CreditLineOptions?> {
            return arrayOfNulls(size)
        }
    }
}
