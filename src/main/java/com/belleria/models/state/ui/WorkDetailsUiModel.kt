/*
 * Holds a person's work details for the UI and parcels them by hand. writeToParcel writes the six
 * strings and then the two durations, and the Parcel constructor reads them back in that same
 * order. A field added, removed or reordered must therefore change both sides together; CREATOR
 * just delegates to that constructor.
 */
package com.belleria.models.state.ui

import android.os.Parcel
import android.os.Parcelable
import com.belleria.models.customerdata.Duration
import kotlinx.parcelize.parcelableCreator

data class WorkDetailsUiModel(
    val companyName: String = "",
    val companyType: String = "",
    val designation: String = "",
    val officeEmailId: String = "",
    val modeOfSalaryCredit: String = "",
    val bankName: String = "",
    val currentJobDuration: Duration = Duration(0, 0),
    val totalWorkExperience: Duration = Duration(0, 0),
) : Parcelable {

    /**
     * The strings were written non-null, which the !! relies on. Each Duration is read straight
     * from the Parcel with no null marker, matching the direct writeToParcel calls below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<Duration>().createFromParcel(parcel),
        parcelableCreator<Duration>().createFromParcel(parcel),
    )

    // True only when every field is still empty.
    fun isNotSaved(): Boolean {
        // Uses the eager and, so every check runs; a duration counts as empty when its total
        // months is zero or below.
        return companyName.isNullOrEmpty() and companyType.isNullOrEmpty() and designation.isNullOrEmpty() and
                officeEmailId.isNullOrEmpty() and modeOfSalaryCredit.isNullOrEmpty() and bankName.isNullOrEmpty() and
                (currentJobDuration.totalMonths <= 0) and (totalWorkExperience.totalMonths <= 0)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(companyName)
            writeString(companyType)
            writeString(designation)
            writeString(officeEmailId)
            writeString(modeOfSalaryCredit)
            writeString(bankName)
            currentJobDuration.writeToParcel(parcel, flags)
            totalWorkExperience.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkDetailsUiModel> {
            override fun createFromParcel(parcel: Parcel): WorkDetailsUiModel {
                return WorkDetailsUiModel(parcel)
            }

            override fun newArray(size: Int): Array<WorkDetailsUiModel?> {
                return arrayOfNulls(size)
            }

        }
    }
}
