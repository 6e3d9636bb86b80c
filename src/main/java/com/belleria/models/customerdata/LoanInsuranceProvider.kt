/*
 * Describes one insurance provider by its name, terms link and premium percentage. Gson fills it
 * from JSON, and it passes between Android components through a Parcel. Both writeToParcel and the
 * constructor use the order string, string, double.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoanInsuranceProvider(
    @SerializedName("provider") val providerName: String? = null,
    val tncUrl: String? = null,
    @SerializedName("roi") val premiumPercentage: Double = 0.0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble()
    )

    /**
     * LoanInsuranceDetails calls this directly for each provider, so changing the order here also
     * changes how that class's parcels read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(providerName)
            writeString(tncUrl)
            writeDouble(premiumPercentage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanInsuranceProvider> {
        override fun createFromParcel(parcel: Parcel): LoanInsuranceProvider {
            return LoanInsuranceProvider(parcel)
        }

        override fun newArray(size: Int): Array<LoanInsuranceProvider?> {
            return arrayOfNulls(size)
        }
    }
}
