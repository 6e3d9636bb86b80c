/*
 * Holds the terms of one plan, keyed by planId: tenure, interest rates, minimum and maximum
 * amounts, foreclosure and processing-fee settings, and plan type. writeToParcel and
 * createFromParcel handle all fourteen fields in the same order, so the object can be rebuilt from
 * a Parcel. Strings, one Int and doubles are mixed in that order.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

/**
 * With every default taken, Term() has null strings and zeros, including a tenure of 0.
 */
data class Term constructor(
    val planId: String? = null,
    val tenure: Int = 0,
    val interestRate: Double = 0.0,
    val interestRateConfigured: Double = 0.0,
    val minimumAmount: Double = 0.0,
    val maximumAmount: Double = 0.0,
    val foreclosureCharges: String? = null,
    val processingFee: String? = null,
    val processingFeeFlat: Double = 0.0,
    val processingFeePercentage: Double = 0.0,
    val processingFeeFlag: String? = null,
    val planType: String? = null,
    val impsTransferTaxOnProcessingFee: Double = 0.0,
    val customerRoiConfiguredARR: Double = 0.0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Term> = object : Parcelable.Creator<Term> {
            // Each read must use the same type as its write. tenure is the only Int, read with
            // readInt right after planId. Reading it with readDouble would misalign every value
            // after it.
            override fun createFromParcel(parcel: Parcel): Term {
                return Term(
                    planId = parcel.readString(),
                    tenure = parcel.readInt(),
                    interestRate = parcel.readDouble(),
                    interestRateConfigured = parcel.readDouble(),
                    minimumAmount = parcel.readDouble(),
                    maximumAmount = parcel.readDouble(),
                    foreclosureCharges = parcel.readString(),
                    processingFee = parcel.readString(),
                    processingFeeFlat = parcel.readDouble(),
                    processingFeePercentage = parcel.readDouble(),
                    processingFeeFlag = parcel.readString(),
                    planType = parcel.readString(),
                    impsTransferTaxOnProcessingFee = parcel.readDouble(),
                    customerRoiConfiguredARR = parcel.readDouble()
                )
            }

            // This gives Android an array of nulls, which it fills when it unparcels a Term array.
            override fun newArray(size: Int): Array<Term?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The order here is the order of the reads in createFromParcel, from planId through
     * customerRoiConfiguredARR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(planId)
        dest.writeInt(tenure)
        dest.writeDouble(interestRate)
        dest.writeDouble(interestRateConfigured)
        dest.writeDouble(minimumAmount)
        dest.writeDouble(maximumAmount)
        dest.writeString(foreclosureCharges)
        dest.writeString(processingFee)
        dest.writeDouble(processingFeeFlat)
        dest.writeDouble(processingFeePercentage)
        dest.writeString(processingFeeFlag)
        dest.writeString(planType)
        dest.writeDouble(impsTransferTaxOnProcessingFee)
        dest.writeDouble(customerRoiConfiguredARR)
    }
}
