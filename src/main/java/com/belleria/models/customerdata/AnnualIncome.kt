/*
 * Carries an income amount and its year as two ints, written to a Parcel and read back in the same
 * order, amount first.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class AnnualIncome(
    val amount: Int = 0,
    val year: Int = 0
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int = 0

    /**
     * Swapping these two writes without changing the parcel constructor would exchange amount and
     * year on reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(amount)
            writeInt(year)
        }
    }

    companion object CREATOR : Parcelable.Creator<AnnualIncome> {
        override fun createFromParcel(parcel: Parcel) = AnnualIncome(parcel)

        override fun newArray(size: Int): Array<AnnualIncome?> = arrayOfNulls(size)
    }
}
