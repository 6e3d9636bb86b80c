/*
 * Represents an appointment slot with an id and optional start and end dates, parcelled as the id
 * string followed by both dates in serialized form.
 */
package com.belleria.models.docpickup

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class TimeSlot(
    val slotId: String = "",
    val start: Date? = null,
    val end: Date? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(slotId)
        dest.writeSerializable(start)
        dest.writeSerializable(end)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeSlot> {
        override fun createFromParcel(parcel: Parcel): TimeSlot {
            return TimeSlot(
                    parcel.readString()!!,
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<TimeSlot?> {
            return arrayOfNulls(size)
        }
    }
}
