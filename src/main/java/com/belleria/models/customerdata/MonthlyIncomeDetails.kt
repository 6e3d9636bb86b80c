/*
 * Wraps a list of monthly incomes and parcels it as a count followed by each entry, written inline
 * by MonthlyIncome itself with no per-entry class name.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class MonthlyIncomeDetails(val monthlyIncome: List<MonthlyIncome> = emptyList()) :
    Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(monthlyIncome.size)
        monthlyIncome.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthlyIncomeDetails> =
            object : Parcelable.Creator<MonthlyIncomeDetails> {
                override fun createFromParcel(`in`: Parcel): MonthlyIncomeDetails {
                    // The leading count tells the loop how many entries to read. For two incomes
                    // the parcel holds 2, then year, month and amount twice, and a count of 0
                    // yields an empty list.
                    val listSize = `in`.readInt()
                    return MonthlyIncomeDetails(ArrayList<MonthlyIncome>(listSize).apply {
                        for (i in 0 until listSize) {
                            add(MonthlyIncome.CREATOR.createFromParcel(`in`))
                        }
                    })
                }

                override fun newArray(size: Int): Array<MonthlyIncomeDetails?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
