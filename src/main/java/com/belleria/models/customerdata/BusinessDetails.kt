/*
 * Carries a customer's employment or business details as a Parcelable, writing and reading every
 * field by hand in one fixed sequence. writeToParcel writes strings directly. Before each nullable
 * object or Double it writes an int flag, 0 for null and 1 for present, and writes the value only
 * after a 1. CREATOR.createFromParcel reads the same sequence back, by position, into the
 * constructor. Because nothing is keyed by name, the write list and the read list must always
 * change together.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class BusinessDetails (
    private var name: String? = null,
    val employeeID: String? = null,
    val emailByOCR: String? = null,
    val officeEmail: String? = null,
    val companyName: String? = null,
    val companyType: String? = null,
    @SerializedName("employmentType") private val typeOfEmployment: String? = null,
    val address: DetailedAddress? = null,
    val jobTitle: String? = null,
    val jobType: String? = null,
    val joiningDate: String? = null,
    val currentExperienceDuration: Duration? = null,
    val totalExperienceDuration: Duration? = null,
    val officePhone: String? = null,
    val lineOfBusiness: String? = null,
    val isWorkHomeAddressSame: String? = null,
    val minMonthlyTurnover: Double? = null,
    var maxMonthlyTurnover: Double? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BusinessDetails> = object : Parcelable.Creator<BusinessDetails> {
            // The constructor arguments consume the parcel in exactly the order writeToParcel
            // produced it. Each readInt() reads a presence flag: a 0 yields null and reads nothing
            // more, and any other value reads the nested object or Double that follows.
            override fun createFromParcel(source: Parcel): BusinessDetails = BusinessDetails(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else parcelableCreator<DetailedAddress>().createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else parcelableCreator<Duration>().createFromParcel(source),
                if (source.readInt() == 0) null else parcelableCreator<Duration>().createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble()
            )

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<BusinessDetails?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(employeeID)
        dest.writeString(emailByOCR)
        dest.writeString(officeEmail)
        dest.writeString(companyName)
        dest.writeString(companyType)
        dest.writeString(typeOfEmployment)
        // A present address is written inline right after its flag, not via writeParcelable, so
        // the reader must call DetailedAddress's creator directly, as createFromParcel does.
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
        dest.writeString(jobTitle)
        dest.writeString(jobType)
        dest.writeString(joiningDate)
        if (currentExperienceDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currentExperienceDuration.writeToParcel(dest, flags)
        }
        if (totalExperienceDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            totalExperienceDuration.writeToParcel(dest, flags)
        }
        dest.writeString(officePhone)
        dest.writeString(lineOfBusiness)
        dest.writeString(isWorkHomeAddressSame)
        // For example, a minMonthlyTurnover of 5000.0 writes int 1 and then the double 5000.0,
        // while null writes only int 0.
        if (minMonthlyTurnover == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(minMonthlyTurnover)
        }
        if (maxMonthlyTurnover == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Because maxMonthlyTurnover is a var, the null check does not smart-cast it, so the
            // value is asserted non-null explicitly.
            dest.writeDouble(maxMonthlyTurnover!!)
        }
    }
}
