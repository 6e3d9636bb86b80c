/*
 * Carries app, OS, hardware, permission and identifier details of a device as one immutable value
 * that can be passed between Android components. writeToParcel flattens the fifteen properties in
 * declaration order, and the nested Creator, published through CREATOR, rebuilds them in that same
 * order. compareTo acts as a match check over a subset of the properties rather than as an
 * ordering.
 */
package com.belleria.models.device

import android.os.Parcel
import android.os.Parcelable

data class DeviceInfo(
    val appPlatform: String? = null,
    val appVersion: String? = null,
    val appVersionCode: String? = null,
    val osVersion: String? = null,
    val osVersionCode: String? = null,
    val deviceBrand: String? = null,
    val deviceManufacturer: String? = null,
    val deviceModel: String? = null,
    val cyveRiaKey: String? = null,
    val permissions: List<String> = emptyList(),
    val advertiserId: String? = null,
    val deviceId: String? = null,
    val simOneId: String? = null,
    val simTwoId: String? = null,
    val accounts: List<String> = emptyList(),
) : Parcelable, Comparable<DeviceInfo> {

    // Returns 1 when the device details and permissions match, 0 otherwise.
    override fun compareTo(other: DeviceInfo): Int {
        // Order is ignored: the sizes must match and each entry of this list must appear in the
        // other, so ["a","b"] against ["b","a"] passes; only this list's entries are looked up, so
        // ["a","a"] against ["a","b"] passes too.
        var permissionsCheck = other.permissions.size == this.permissions.size && (0 until this.permissions.size).all {
            other.permissions.contains(this.permissions[it])
        }
        // cyveRiaKey, deviceId, the SIM ids and accounts are left out, so two values differing
        // only there still give 1.
        return if (this.appPlatform == other.appPlatform &&
            this.appVersion == other.appVersion &&
            this.appVersionCode == other.appVersionCode &&
            this.osVersion == other.osVersion &&
            this.osVersionCode == other.osVersionCode &&
            this.deviceBrand == other.deviceBrand &&
            this.deviceManufacturer == other.deviceManufacturer &&
            this.deviceModel == other.deviceModel &&
            this.advertiserId == other.advertiserId &&
            permissionsCheck
        ) {
            1
        } else 0
    }

    /**
     * Writes follow constructor parameter order exactly because createFromParcel reads by position
     * with no field tags, so inserting, removing or reordering a write here needs the same change
     * there.
     */
    override fun writeToParcel(parcel:Parcel, flags: Int) {
        parcel.writeString(appPlatform)
        parcel.writeString(appVersion)
        parcel.writeString(appVersionCode)
        parcel.writeString(osVersion)
        parcel.writeString(osVersionCode)
        parcel.writeString(deviceBrand)
        parcel.writeString(deviceManufacturer)
        parcel.writeString(deviceModel)
        parcel.writeString(cyveRiaKey)
        parcel.writeStringList(permissions)
        parcel.writeString(advertiserId)
        parcel.writeString(deviceId)
        parcel.writeString(simOneId)
        parcel.writeString(simTwoId)
        parcel.writeStringList(accounts)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeviceInfo> {
        /**
         * Reads mirror writeToParcel: nine strings ending with cyveRiaKey, the permissions list,
         * four strings, then the accounts list.
         */
        override fun createFromParcel(parcel: Parcel): DeviceInfo {
            return DeviceInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<DeviceInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfo> = Creator()
    }

}
