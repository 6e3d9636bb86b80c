/*
 * Wraps a list of AppointmentItem records for passing through an Android Parcel, written as an
 * item count followed by each item's fields in order.
 */
package com.belleria.models.docpickup

import android.os.Parcel
import android.os.Parcelable

data class Appointment(val appointments: List<AppointmentItem>) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Appointment> {
        override fun createFromParcel(parcel: Parcel): Appointment {
            val appointmentItemList = mutableListOf<AppointmentItem>()
            // Reads the count that was written first; a count of 0 skips the loop and gives an
            // empty list, and each item advances the shared parcel position.
            val count = parcel.readInt()
            for (i in 0 until count) {
                appointmentItemList.add(AppointmentItem.createFromParcel(parcel))
            }
            return Appointment(appointmentItemList)
        }

        override fun newArray(size: Int): Array<Appointment?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(appointments.size)
        appointments.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
