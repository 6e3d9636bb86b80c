/*
 * Bundles the insurance providers offered for a loan with the provider that was opted for, and
 * flattens both into a Parcel. Each provider writes and reads itself through
 * LoanInsuranceProvider's own methods, so this format depends on that class keeping its field
 * order.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class LoanInsuranceDetails(
    val availableProviders: List<LoanInsuranceProvider> = emptyList(),
    val insuranceProviderOpted: String? = null
) : Parcelable {
    // Providers are stored as a count followed by each provider's own parcel data
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { LoanInsuranceProvider.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    ) {
    }

    /**
     * Providers are written inline with no per-item header, so only the leading count tells the
     * reader where the list ends. An empty list writes 0 and reads back as an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(availableProviders.size)
        availableProviders.forEach { it.writeToParcel(parcel, flags) }
        // The opted provider comes after every provider's data, so it can only be read once all of
        // them are consumed.
        parcel.writeString(insuranceProviderOpted)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanInsuranceDetails> {
        override fun createFromParcel(parcel: Parcel): LoanInsuranceDetails {
            return LoanInsuranceDetails(parcel)
        }

        override fun newArray(size: Int): Array<LoanInsuranceDetails?> {
            return arrayOfNulls(size)
        }
    }
}
