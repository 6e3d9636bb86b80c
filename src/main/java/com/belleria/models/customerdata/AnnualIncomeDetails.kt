/*
 * Wraps an optional AnnualIncome and parcels it behind a presence flag. The nested fields go
 * through AnnualIncome's own writer and CREATOR, so reading and writing share one layout.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class AnnualIncomeDetails(
    val annualIncome: AnnualIncome? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        when (parcel.readInt() == 0) {
            true -> null
            false -> AnnualIncome.CREATOR.createFromParcel(parcel)
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            when {
                annualIncome == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    annualIncome.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AnnualIncomeDetails> {
        override fun createFromParcel(parcel: Parcel): AnnualIncomeDetails {
            return AnnualIncomeDetails(parcel)
        }

        override fun newArray(size: Int): Array<AnnualIncomeDetails?> {
            return arrayOfNulls(size)
        }
    }
}
