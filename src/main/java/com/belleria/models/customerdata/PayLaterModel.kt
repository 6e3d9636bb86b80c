/*
 * Packs a double amount, two ints and a nullable consent string into a Parcel and restores them
 * through Creator. Creator must read a double, two ints and a string in exactly the order they
 * were written.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class PayLaterModel(
    val approvedAmount: Double = 0.0,
    val interestFreePeriodDays: Int = 0,
    val paymentDueDate : Int = 0,
    val consent: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(approvedAmount)
        // Both of these fields are ints, so swapping their order on only one side would silently
        // exchange their values instead of failing.
        parcel.writeInt(interestFreePeriodDays)
        parcel.writeInt(paymentDueDate)
        parcel.writeString(consent)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PayLaterModel> {
        override fun createFromParcel(parcel: Parcel): PayLaterModel {
            return PayLaterModel(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PayLaterModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayLaterModel> = Creator()
    }
}
