/*
 * Holds optional job and experience details and flattens them into a Parcel in a fixed order.
 * Strings go through writeString and readString, which carry null themselves. Each Int? month
 * count is written as a presence flag of 1 or 0, with the value following only when the flag is 1.
 * createFromParcel reads in the same order.
 */
package com.belleria.models.qualification

import android.os.Parcel
import android.os.Parcelable

data class WorkDetails(
    val jobType: String? = null,
    val companyName: String? = null,
    val companyType: String? = null,
    val jobTitle: String? = null,
    val officeEmail: String? = null,
    val currentWorkExperienceInMonths: Int? = null,
    val totalWorkExperienceInMonths: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WorkDetails> {
        override fun createFromParcel(parcel: Parcel) = WorkDetails(
            jobType = parcel.readString(),
            companyName = parcel.readString(),
            companyType = parcel.readString(),
            jobTitle = parcel.readString(),
            officeEmail = parcel.readString(),
            currentWorkExperienceInMonths = if (parcel.readInt() != 0) parcel.readInt() else null,
            totalWorkExperienceInMonths = if (parcel.readInt() != 0) parcel.readInt() else null
        )

        override fun newArray(size: Int): Array<WorkDetails?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jobType)
        dest.writeString(companyName)
        dest.writeString(companyType)
        dest.writeString(jobTitle)
        dest.writeString(officeEmail)
        // The flag is needed because a plain Int has no null; writing nothing for null would shift
        // the later reads.
        if (currentWorkExperienceInMonths != null) {
            dest.writeInt(1)
            dest.writeInt(currentWorkExperienceInMonths)
        } else {
            dest.writeInt(0)
        }
        if (totalWorkExperienceInMonths != null) {
            dest.writeInt(1)
            dest.writeInt(totalWorkExperienceInMonths)
        } else {
            dest.writeInt(0)
        }
    }
}
