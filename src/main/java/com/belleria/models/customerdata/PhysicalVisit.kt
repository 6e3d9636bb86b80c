/*
 * Bundles an appointment's date, address, time slot and customer, plus four status flags, into a
 * Parcel so it can be passed between Android components. It is a plain class rather than a data
 * class, so two instances with equal fields are not equal, and there is no copy. Creator mirrors
 * writeToParcel field by field.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

class PhysicalVisit(
    val appointmentDate: String? = null,
    val preferredAddress: String? = null,
    val appointmentTimeSlot: String? = null,
    val active: Boolean = false,
    val customer: String? = null,
    val rescheduled: Boolean = false,
    val visited: Boolean = false,
    val slotted: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appointmentDate)
        parcel.writeString(preferredAddress)
        parcel.writeString(appointmentTimeSlot)
        // Each flag is stored as an int, 1 or 0, interleaved with the strings. Creator reads the
        // flags at the same positions and maps any nonzero value to true.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(customer)
        parcel.writeInt(if (rescheduled) 1 else 0)
        parcel.writeInt(if (visited) 1 else 0)
        parcel.writeInt(if (slotted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PhysicalVisit> {
        override fun createFromParcel(parcel: Parcel): PhysicalVisit {
            return PhysicalVisit(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PhysicalVisit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhysicalVisit> = Creator()
    }
}
