/*
 * Describes an application record whose Gson annotations map shortened JSON keys onto longer
 * property names, and parcels it. Seven optional strings are written in order, then a product
 * count and each ProductDetails in turn. The parcel constructor reads them back in exactly that
 * order. isApplicationSource compares the stored source with a given value.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApplicationModel(
    @SerializedName("hasAadhaarLnkdMobile") val hasAadhaarLinkedMobile: String? = null,
    @SerializedName("isCurrAddrAadhaarLnkdAddr") val isCurrentAddressAadhaarLinkedAddress: String? = null,
    @SerializedName("aadhaarUsageConsentOn") val aadhaarUsageConsentDate: String? = null,
    val partnerTncAgreedOn: String? = null,
    val preferredLineType: String? = null,
    val applicationType: String? = null,
    @SerializedName("appSource") val applicationSource: String? = null,
    val products: List<ProductDetails> = emptyList()
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<ProductDetails>().apply {
            // The count is read once, when the range is built, and each loop pass then reads one
            // ProductDetails written by its own writeToParcel.
            for (i in 0 until parcel.readInt()) {
                add(ProductDetails.CREATOR.createFromParcel(parcel))
            }
        }
    )

    /**
     * A null or empty source gives false, even for an empty argument. Otherwise the match is exact
     * and case-sensitive, so "web" does not match "WEB".
     */
    fun isApplicationSource(source: String) = when (applicationSource.isNullOrEmpty()) {
        true -> false
        else -> applicationSource.equals(source)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(hasAadhaarLinkedMobile)
            writeString(isCurrentAddressAadhaarLinkedAddress)
            writeString(aadhaarUsageConsentDate)
            writeString(partnerTncAgreedOn)
            writeString(preferredLineType)
            writeString(applicationType)
            writeString(applicationSource)
            writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ApplicationModel> {
        override fun createFromParcel(parcel: Parcel) = ApplicationModel(parcel)

        override fun newArray(size: Int): Array<ApplicationModel?> = arrayOfNulls(size)
    }
}
