/*
 * Encodes the three task commands as singleton Parcelables so they can ride inside TaskData.
 * Writing is shared: every action writes one placeholder int. Each singleton's CREATOR reads that
 * int back and returns its own instance. Which CREATOR is used is chosen by the class name that
 * writeParcelable stores ahead of the int.
 */
package com.belleria.messenger.messagetask.base

import android.os.Parcel
import android.os.Parcelable

sealed class TaskAction : Parcelable {
    object Start : TaskAction() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Start> {
            override fun createFromParcel(parcel: Parcel): Start {
                // The value is discarded, but it must be read so the parcel position stays aligned
                // for the TaskModel that follows it in TaskData.
                parcel.readInt()
                return Start
            }

            override fun newArray(size: Int): Array<Start?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Stop : TaskAction() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Stop> {
            override fun createFromParcel(parcel: Parcel): Stop {
                parcel.readInt()
                return Stop
            }

            override fun newArray(size: Int): Array<Stop?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Execute : TaskAction() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Execute> {
            override fun createFromParcel(parcel: Parcel): Execute {
                parcel.readInt()
                return Execute
            }

            override fun newArray(size: Int): Array<Execute?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every subtype writes the same value, so only the stored class name tells the actions apart.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
