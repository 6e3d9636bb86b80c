/*
 * Holds one card transaction's identifiers, amount, currency, dates, amortization and EMI choice,
 * and merchant details, and lets it travel through an Android Parcel. writeToParcel writes the
 * sixteen properties in a fixed order, and the nested Creator rebuilds the object by reading them
 * back in that same order. Adding, removing or reordering a property therefore means changing both
 * methods together. CREATOR exposes that Creator under the name Android's parcel machinery
 * expects.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CardTransaction(
    val id: String? = null,
    val rrn: String? = null,
    val amount: Double = 0.0,
    val currency: String? = null,
    val transactionDate: Date? = null,
    val transactionIndicator: String? = null,
    val amortizable: String? = null,
    val amortizableStatus: String? = null,
    val amortizationDueBy: Date? = null,
    val transactionType: String? = null,
    val feeType: String? = null,
    val selectedEmiTenure: Int = 0,
    val selectedEmiAmount: Double = 0.0,
    val merchantName: String? = null,
    val merchantId: String? = null,
    val mcc: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(rrn)
        parcel.writeDouble(amount)
        parcel.writeString(currency)
        // Dates go through writeSerializable, which also accepts null, so a missing date comes
        // back as null from readSerializable.
        parcel.writeSerializable(transactionDate)
        parcel.writeString(transactionIndicator)
        parcel.writeString(amortizable)
        parcel.writeString(amortizableStatus)
        parcel.writeSerializable(amortizationDueBy)
        parcel.writeString(transactionType)
        parcel.writeString(feeType)
        // The Int tenure sits between two doubles; reading it with a different type would shift
        // every later field.
        parcel.writeInt(selectedEmiTenure)
        parcel.writeDouble(selectedEmiAmount)
        parcel.writeString(merchantName)
        parcel.writeString(merchantId)
        parcel.writeString(mcc)
    }

    /**
     * Returns 0 because none of the contents are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CardTransaction> {
        // Reads fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): CardTransaction {
            // Arguments are positional, so their order must match both the write order and the
            // constructor's parameter order.
            return CardTransaction(
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardTransaction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardTransaction> = Creator()
    }
}
