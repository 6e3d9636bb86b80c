/*
 * Carries one action and one model through a Parcel. Writing stores the action with its class
 * name, then the model's fields inline, and reading must follow that same order.
 */
package com.belleria.messenger.messagetask.base

import android.os.Parcel
import android.os.Parcelable

data class TaskData(
    val action: TaskAction,
    val taskModel: TaskModel
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(action, flags)
        // The model is written inline, without a class name, so reading must call
        // TaskModel.CREATOR directly rather than readParcelable.
        taskModel.writeToParcel(parcel, flags)
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Parcelable lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<TaskData> {
        override fun createFromParcel(parcel: Parcel): TaskData {
            val action = parcel.readParcelable<TaskAction>(TaskData::class.java.classLoader)
            val taskModel = TaskModel.CREATOR.createFromParcel(parcel)
            // A parcel whose action could not be read throws here rather than producing a TaskData
            // with no action.
            return TaskData(action!!, taskModel)
        }

        override fun newArray(size: Int): Array<TaskData?> {
            return arrayOfNulls(size)
        }
    }
}
