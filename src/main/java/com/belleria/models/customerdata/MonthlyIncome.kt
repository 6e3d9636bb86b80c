/*
 * Records an income amount for one year and month, parcelled as two ints and a double in
 * declaration order.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class MonthlyIncome(
    val year: Int = 0,
    val month: Int = 0,
    val amount: Double = 0.0) :
    Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(year)
        dest.writeInt(month)
        dest.writeDouble(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthlyIncome> =
            object : Parcelable.Creator<MonthlyIncome> {
                // The reads mirror writeToParcel, and MonthlyIncomeDetails calls this directly to
                // unpack each list element, so the layout must stay fixed for both.
                override fun createFromParcel(`in`: Parcel): MonthlyIncome {
                    return MonthlyIncome(`in`.readInt(),
                        `in`.readInt(),
                        `in`.readDouble())
                }

                override fun newArray(size: Int): Array<MonthlyIncome?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
