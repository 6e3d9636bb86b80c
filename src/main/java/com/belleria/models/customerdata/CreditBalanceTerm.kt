/*
 * Holds one credit plan's terms (tenure, rates, amount and withdrawal limits, and fee details) as
 * an immutable Parcelable so it can be passed between Android components. writeToParcel writes the
 * fields in a fixed sequence, and CREATOR.createFromParcel reads them back in that same sequence,
 * so any field added, removed or reordered must be changed in both places together. Every field
 * has a default, so a no-argument instance has null strings and zero numbers.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class CreditBalanceTerm(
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
    val processingFeeFlag  : String? = null,
    val planType : String? = null,
    val impsTransferTaxOnProcessingFee: Double = 0.0,
    val customerRoiConfiguredARR: Double = 0.0,
    val maximumWithdrawal: Double = 0.0,
    val minimumWithdrawal: Double = 0.0,
    val emiPlanId : String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CreditBalanceTerm> {
        /**
         * Each read consumes the next value in the parcel, so the order and type of these reads
         * must match writeToParcel exactly; reading in a different order or with a different type
         * would assign values to the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): CreditBalanceTerm {
            return CreditBalanceTerm(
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
                customerRoiConfiguredARR = parcel.readDouble(),
                maximumWithdrawal = parcel.readDouble(),
                minimumWithdrawal = parcel.readDouble(),
                emiPlanId = parcel.readString()
            )
        }
        /**
         * Called by the framework to size arrays of this type; every slot starts as null until it
         * is filled.
         */
        override fun newArray(size: Int): Array<CreditBalanceTerm?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Null strings such as a missing planId are written as null markers and come back as null from
     * readString. Numeric fields cannot be null and are written as their values, including 0 and
     * 0.0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(planId)
        out.writeInt(tenure)
        out.writeDouble(interestRate)
        out.writeDouble(interestRateConfigured)
        out.writeDouble(minimumAmount)
        out.writeDouble(maximumAmount)
        out.writeString(foreclosureCharges)
        out.writeString(processingFee)
        out.writeDouble(processingFeeFlat)
        out.writeDouble(processingFeePercentage)
        out.writeString(processingFeeFlag)
        out.writeString(planType)
        out.writeDouble(impsTransferTaxOnProcessingFee)
        out.writeDouble(customerRoiConfiguredARR)
        out.writeDouble(maximumWithdrawal)
        out.writeDouble(minimumWithdrawal)
        out.writeString(emiPlanId)
    }
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
       return 0
    }
}
