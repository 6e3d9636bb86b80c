/*
 * Carries one message task (its numeric code, type string, optional payload and polling settings)
 * between Android components by writing its fields to a Parcel and reading them back in the same
 * order.
 */
package com.belleria.messenger.messagetask.base

import android.os.Parcel
import android.os.Parcelable

data class TaskModel(val code: Int = 37000, val type: String, val payloadReceived: String? = null, val isPollable: Boolean = false, val pollInterval: Long = 20000) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(code)
        out.writeString(type)
        out.writeString(payloadReceived)
        out.writeInt(if (isPollable) 1 else 0)
        out.writeLong(pollInterval)
    }

    companion object CREATOR : Parcelable.Creator<TaskModel> {
        override fun createFromParcel(parcel: Parcel): TaskModel {
            // Fields are read in exactly the order writeToParcel wrote them, the boolean coming
            // back from its 1/0 int; a null type string here throws.
            return TaskModel(parcel.readInt(), parcel.readString()!!, parcel.readString(),parcel.readInt()!=0,parcel.readLong())
        }

        override fun newArray(size: Int): Array<out TaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
