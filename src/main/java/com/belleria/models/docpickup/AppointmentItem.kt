/*
 * Holds one appointment's purpose, status and time slots, and writes them to a Parcel as two
 * strings, a slot count and then each TimeSlot's fields.
 */
package com.belleria.models.docpickup

import android.os.Parcel
import android.os.Parcelable

data class AppointmentItem(
    val purpose: String = "",
    val status: String = "",
    val timeslots: List<TimeSlot> =  listOf()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AppointmentItem> {
        override fun createFromParcel(parcel: Parcel): AppointmentItem {
            // The !! relies on purpose and status being non-null properties, so writeToParcel
            // never writes a null string for them.
            val purpose = parcel.readString()!!
            val status = parcel.readString()!!
            val timeSlots = mutableListOf<TimeSlot>()
            val size = parcel.readInt()
            for(i in 0 until size){
                timeSlots.add(TimeSlot.createFromParcel(parcel))
            }
            return AppointmentItem(purpose, status, timeSlots)
        }

        override fun newArray(size: Int): Array<AppointmentItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(purpose)
        dest.writeString(status)
        // The size comes before the slots so that createFromParcel knows how many TimeSlot records
        // to read.
        dest.writeInt(timeslots.size)
        timeslots.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
