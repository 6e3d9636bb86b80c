/*
 * Packs a qualification profile made of optional customer, work, install, income and residence
 * sections plus a document list into a Parcel so it can travel between Android components.
 * writeToParcel writes an int flag before each nullable section (1 when present, 0 when absent)
 * and a count before the documents. CREATOR.createFromParcel reads the same values in the same
 * order, so changing the order on one side misaligns every later field.
 */
package com.belleria.models.qualification

import android.os.Parcel
import android.os.Parcelable

data class UserQualificationProfile(
    val customerDetails: CustomerDetails? = null,
    val workDetails: WorkDetails? = null,
    val installMetadata: InstallMetadata? = null,
    val incomeDetails: IncomeDetails? = null,
    val documents: List<DocumentInfo> = emptyList(),
    val residenceDetails: ResidenceDetails? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserQualificationProfile> {
        override fun createFromParcel(parcel: Parcel): UserQualificationProfile {
            // Any nonzero flag counts as present; writeToParcel only ever writes 1 or 0.
            val customerDetails = if (parcel.readInt() != 0) {
                CustomerDetails.CREATOR.createFromParcel(parcel)
            } else null
            val workDetails = if (parcel.readInt() != 0) {
                WorkDetails.CREATOR.createFromParcel(parcel)
            } else null
            val installMetadata = if (parcel.readInt() != 0) {
                InstallMetadata.CREATOR.createFromParcel(parcel)
            } else null
            val incomeDetails = if (parcel.readInt() != 0) {
                IncomeDetails.CREATOR.createFromParcel(parcel)
            } else null
            // A count of 0 yields an empty list and reads no document data, so the residence flag
            // follows directly.
            val docCount = parcel.readInt()
            val documents = ArrayList<DocumentInfo>(docCount)
            repeat(docCount) {
                documents.add(DocumentInfo.CREATOR.createFromParcel(parcel))
            }
            // The residence section is read last because writeToParcel writes it after the
            // documents.
            val residenceDetails = if (parcel.readInt() != 0) {
                ResidenceDetails.CREATOR.createFromParcel(parcel)
            } else null
            return UserQualificationProfile(
                customerDetails, workDetails, installMetadata, incomeDetails, documents, residenceDetails
            )
        }

        override fun newArray(size: Int): Array<UserQualificationProfile?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (customerDetails != null) { dest.writeInt(1); customerDetails.writeToParcel(dest, flags) } else dest.writeInt(0)
        if (workDetails != null) { dest.writeInt(1); workDetails.writeToParcel(dest, flags) } else dest.writeInt(0)
        if (installMetadata != null) { dest.writeInt(1); installMetadata.writeToParcel(dest, flags) } else dest.writeInt(0)
        if (incomeDetails != null) { dest.writeInt(1); incomeDetails.writeToParcel(dest, flags) } else dest.writeInt(0)
        // Documents carry no per-item flag, so the list can't hold nulls, and the leading size
        // tells createFromParcel how many entries to read.
        dest.writeInt(documents.size)
        documents.forEach { it.writeToParcel(dest, flags) }
        if (residenceDetails != null) { dest.writeInt(1); residenceDetails.writeToParcel(dest, flags) } else dest.writeInt(0)
    }
}
